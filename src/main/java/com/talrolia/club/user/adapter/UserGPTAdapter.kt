package com.talrolia.club.user.adapter

/**
 * A user's shared roles use the recommend cells: the chat button opens ChatActivity with the
 * role's userId.
 */
typealias UserGPTAdapter = com.talrolia.club.home.adapter.RecommendAdapter
