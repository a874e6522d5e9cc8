package com.talrolia.club.user.adapter

/**
 * The rewards on my articles are shown in the same rows as an article's reward list.
 */
typealias RewardAdapter = com.talrolia.club.article.adapter.ArticleRewardRVAdapter
