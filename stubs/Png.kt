package com.talrolia.club.stub

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

// Placeholder picture for every /static/... image: a small one-colour PNG, the colour taken from the path.
object Png {
    fun of(key: String, size: Int = 48): ByteArray {
        val h = key.hashCode()
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { z ->
            repeat(size) {
                z.write(0)
                repeat(size) { z.write(0x40 or (h shr 16 and 0xBF)); z.write(0x40 or (h shr 8 and 0xBF)); z.write(0x40 or (h and 0xBF)) }
            }
        }
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            write(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
            chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
            chunk("IDAT", pixels.toByteArray())
            chunk("IEND", ByteArray(0))
        }
        return bytes.toByteArray()
    }

    private fun DataOutputStream.chunk(type: String, data: ByteArray) {
        val body = type.toByteArray() + data
        writeInt(data.size); write(body); writeInt(CRC32().apply { update(body) }.value.toInt())
    }
}
