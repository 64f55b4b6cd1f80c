/*
 * Converts between byte arrays and standard Base64 text using lookup tables in both directions.
 * encode turns each 3-byte triplet into 4 characters, then pads a 1- or 2-byte tail with '='.
 * decode first squeezes whitespace out of the char array in place, then reads 4-character
 * quartets, accepting padding only in the last quartet. Malformed input makes decode return null
 * instead of throwing, and a null argument gives null from either method.
 */
package com.syrovio.utils;

/**
 * description: base64
 */
public final class Base64Utils {

    /** 填充字符为 '=' */
    private static char PAD = '=';
    /** base64解码表，无用字符，填充字符都为 -1  */
    private static byte[] base64DecodeTab =
    {
        -1, -1, -1, -1, -1, -1, -1, -1, // 0x00 - 0x07
        -1, -1, -1, -1, -1, -1, -1, -1, // 0x08 - 0x0f
        -1, -1, -1, -1, -1, -1, -1, -1, // 0x10 - 0x17
        -1, -1, -1, -1, -1, -1, -1, -1, // 0x18 - 0x1f
        -1, -1, -1, -1, -1, -1, -1, -1, // 0x20 - 0x27
        -1, -1, -1, 62, -1, -1, -1, 63, // 0x28 - 0x2f
        52, 53, 54, 55, 56, 57, 58, 59, // 0x30 - 0x37
        60, 61, -1, -1, -1, -1, -1, -1, // 0x38 - 0x3f
        -1, 0, 1, 2, 3, 4, 5, 6, // 0x40 - 0x47
        7, 8, 9, 10, 11, 12, 13, 14, // 0x48 - 0x4f
        15, 16, 17, 18, 19, 20, 21, 22, // 0x50 - 0x57
        23, 24, 25, -1, -1, -1, -1, -1, // 0x58 - 0x5f
        -1, 26, 27, 28, 29, 30, 31, 32, // 0x60 - 0x67
        33, 34, 35, 36, 37, 38, 39, 40, // 0x68 - 0x6f
        41, 42, 43, 44, 45, 46, 47, 48, // 0x70 - 0x77
        49, 50, 51, -1, -1, -1, -1, -1 // 0x78 - 0x7f
    };
    /** base64编码表 */
    private static char[] base64EncodeTab =
    {
         'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
         'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
         'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
         'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
         'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
         'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
         'w', 'x', 'y', 'z', '0', '1', '2', '3',
         '4', '5', '6', '7', '8', '9', '+', '/'
    };
    /** 基本工作变量 */
    private static final int //
    ENCODE_TABLE_SIZE = 64, //
            DECODE_TABLE_SIZE = 128, //
            BITS_IN_TRIPLET = (3 * 8), //
            BITS_PER_BYTE = 8, //
            TWO_BYTES_BITS = 16, //
            NIBBLE_BITS = 4, //
            SIGN_BIT = ~0x7F;

    /**
     * 判断所给字符是否为符合base64编码的空白
     * @param c 字符
     * @return 是否
     */
    private static boolean isWhitespace(char c) {
        // Only these four characters are skipped by stripWhitespace; any other character outside
        // the alphabet makes decode return null.
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

    /**
     * 判断所给字符是否为base64编码的填充符
     * @param c 字符
     * @return 是否
     */
    private static boolean isPad(char c) {
        return c == PAD;
    }

    /**
     * 判断所给字符是否为base64编码中的有效字符（不含空白和填充符）
     * @param c 字符
     * @return 是否
     */
    private static boolean isBase64Char(char c) {
        // The range check runs first, so characters at 128 or above are rejected before they could
        // index past the 128-entry decode table.
        return (c < DECODE_TABLE_SIZE) && (base64DecodeTab[c] != -1);
    }

    /**
     * Base64编码，将字节数组编码为base64字符串
     *
     * @param inBuf 原始数组
     * @return Base64字符串
     */
    public static String encode(byte[] inBuf) {
        if (inBuf == null)
            return null;
        int numBits = inBuf.length * BITS_PER_BYTE;

        if (numBits == 0) {
            return "";     //return "" instead of null
        }

        int numTriplets = numBits / BITS_IN_TRIPLET;
        // The output has 4 characters per started triplet: 5 input bytes give 40 bits, one full
        // triplet with 16 bits left over, so 8 characters ending in one pad.
        int numBytes = (numBits % BITS_IN_TRIPLET != 0)
                                       ? ((numTriplets + 1) * 4)
                                       : (numTriplets * 4);
        char [] buf = new char [numBytes];
        int buf_posn = 0;
        int i = 0;

        // 3个字节为一组，编码成4个base64字符
        for (int triplet = 0;
             triplet < numTriplets; triplet++, i += BITS_IN_TRIPLET / BITS_PER_BYTE) {
            byte b0 = inBuf[i];
            byte b1 = inBuf[i + 1];
            byte b2 = inBuf[i + 2];
            byte low1 = (byte) (b1 & 0x0f);
            byte low0 = (byte) (b0 & 0x03);
            // Java sign-extends a negative byte on right shift, so the XOR clears the copied sign
            // bits. Example: (byte) 0xFF shifted right by 2 is -1, and -1 ^ 0xc0 cast to byte is
            // 0x3F, which is 63, the correct top six bits.
            byte encode0 = ((b0 & SIGN_BIT) == 0)
                                          ? (byte) (b0 >> 2)
                                          : (byte) ((b0 >> 2) ^ 0xc0);
            // The same correction for a four-bit shift: (byte) 0xFF >> 4 is -1, and -1 ^ 0xf0
            // leaves 0x0F, so the value stays in 0..15 before the two low bits of b0 are merged
            // above it.
            byte encode1 = ((b1 & SIGN_BIT) == 0)
                                          ? (byte) (b1 >> 4)
                                          : (byte) ((b1 >> 4) ^ 0xf0);
            // A six-bit shift leaves two wanted bits, so ^ 0xfc keeps the value in 0..3 for a
            // negative b2.
            byte encode2 = ((b2 & SIGN_BIT) == 0)
                                          ? (byte) (b2 >> 6)
                                          : (byte) ((b2 >> 6) ^ 0xfc);
            buf[buf_posn++] = base64EncodeTab[encode0];
            buf[buf_posn++] = base64EncodeTab[encode1 | (low0 << 4)];
            buf[buf_posn++] = base64EncodeTab[encode2 | (low1 << 2)];
            // The last character is the low six bits of b2, which masking alone extracts with no
            // sign handling.
            buf[buf_posn++] = base64EncodeTab[b2 & 0x3f];
        }

        // remaining 1 or 2 bytes
        switch (numBits % BITS_IN_TRIPLET) {
        case 8:
            byte b0 = inBuf[i];
            byte encode0 = ((b0 & SIGN_BIT) == 0)
                                          ? (byte) (b0 >> 2)
                                          : (byte) ((b0 >> 2) ^ 0xc0);
            buf[buf_posn++] = base64EncodeTab[encode0];
            // The two low bits of the single byte become the top of a six-bit index whose other
            // four bits are zero.
            buf[buf_posn++] = base64EncodeTab[(b0 & 0x03) << 4];
            buf[buf_posn++] = PAD;
            buf[buf_posn++] = PAD;
            break;
        case 16:
            b0 = inBuf[i];
            byte b1 = inBuf[i + 1];
            byte low1 = (byte) (b1 & 0x0f);
            byte low0 = (byte) (b0 & 0x03);
            encode0 = ((b0 & SIGN_BIT) == 0)
                                          ? (byte) (b0 >> 2)
                                          : (byte) ((b0 >> 2) ^ 0xc0);
            byte encode1 = ((b1 & SIGN_BIT) == 0)
                                          ? (byte) (b1 >> 4)
                                          : (byte) ((b1 >> 4) ^ 0xf0);
            buf[buf_posn++] = base64EncodeTab[encode0];
            buf[buf_posn++] = base64EncodeTab[encode1 | (low0 << 4)];
            // The four low bits of b1 become the top of the third index; two leftover bytes need
            // only one pad.
            buf[buf_posn++] = base64EncodeTab[low1 << 2];
            buf[buf_posn++] = PAD;
            break;
        }
        return new String(buf);
    }

    /**
     * 解码base64方法，对于特殊字符（非法字符）返回null
     *
     * @param base64String input buffer.
     * @return 解码后的字节数组
     */
    public static byte[] decode(String base64String)
    {
    	byte[] buffer = null;
    	if (base64String != null) {
            char []str = base64String.toCharArray();
			// Whitespace is removed before the length check, so line-wrapped input still decodes
			// when its non-whitespace count is a multiple of 4.
			int len = stripWhitespace(str);
			if (len % 4 == 0) {// 长度需要为4的倍数
				int nQuartet = len / 4;
				if (nQuartet == 0) { // 字符串为空，返回长度为0的byte数组
					buffer = new byte[0];
				} else {
					// Sized for full quartets; when the last quartet carries padding, a shorter
					// copy is returned instead.
					buffer = new byte[nQuartet * 3]; // 每4个字符解码为3个字节
					byte d[] = new byte[4];
					char c[] = new char[4];
					int j = 0;
					int jj = 0;
					// Every quartet except the last must be four alphabet characters, so padding
					// or any stray character earlier returns null.
					for (int i = 0; i < nQuartet - 1; i++) {
						if (!isBase64Char((c[0] = str[j++])))
							return null;

						if (!isBase64Char(c[1] = str[j++]))
							return null;

						if (!isBase64Char(c[2] = str[j++]))
							return null;

						if (!isBase64Char(c[3] = str[j++]))
							return null;

						d[0] = base64DecodeTab[c[0]];
						d[1] = base64DecodeTab[c[1]];
						d[2] = base64DecodeTab[c[2]];
						d[3] = base64DecodeTab[c[3]];
						// Four six-bit values repack into three bytes: the first takes all of d0
						// and the top two bits of d1, the second takes d1's low four bits and d2's
						// top four, the third takes d2's low two bits and all of d3.
						buffer[jj++] = (byte) ((d[0] << 2) | (d[1] >> 4));
						buffer[jj++] = (byte) (((d[1] & 0xf) << 4)
								| ((d[2] >> 2) & 0xf));
						buffer[jj++] = (byte) ((d[2] << 6) | d[3]);

					}

					// The first two characters of the final quartet can never be padding.
					if (!isBase64Char(c[0] = str[j++])) {
						return null;
					}
					if (!isBase64Char(c[1] = str[j++])) {
						return null;
					}

					d[0] = base64DecodeTab[c[0]];
					d[1] = base64DecodeTab[c[1]];

					c[2] = str[j++];
					c[3] = str[j++];

					if (isBase64Char(c[2])
							&& isBase64Char(c[3])) {

						// the usual case
						d[2] = base64DecodeTab[c[2]];
						d[3] = base64DecodeTab[c[3]];
						buffer[jj++] = (byte) ((d[0] << 2) | (d[1] >> 4));
						buffer[jj++] = (byte) (((d[1] & 0xf) << 4)
								| ((d[2] >> 2) & 0xf));
						buffer[jj++] = (byte) ((d[2] << 6) | d[3]);
					} else if (isPad(c[2]) && isPad(c[3])) {
						// XX== -> 1 byte
						// 多余的低位必须为0，否则视为非法
						if ((d[1] & 0xf) == 0) {
							// XX== carries 12 bits of which 8 form the byte, so d[1]'s low four
							// bits must be zero; the earlier (nQuartet - 1) * 3 bytes are kept and
							// one is added, so 8 characters ending in == give 4 bytes.
							byte[] tmpbuffer = new byte[(nQuartet - 1) * 3 + 1];
							System.arraycopy(buffer, 0, tmpbuffer, 0,
									(nQuartet - 1) * 3);
							tmpbuffer[jj++] = (byte) ((d[0] << 2) | (d[1] >> 4));
							return tmpbuffer;
						}
						// Nonzero leftover bits make the quartet invalid, so it is rejected.
						return null;
					} else if (isBase64Char(c[2]) && isPad(c[3])) {
						// XXX= -> 2 bytes
						d[2] = base64DecodeTab[c[2]];

						// XXX= carries 18 bits for 16 bits of data, so d[2]'s low two bits must be
						// zero.
						if ((d[2] & 3) == 0) {
							// 8 characters ending in a single = give (2 - 1) * 3 + 2 = 5 bytes.
							byte[] tmpbuffer = new byte[(nQuartet - 1) * 3 + 2];
							System.arraycopy(buffer, 0, tmpbuffer, 0,
									(nQuartet - 1) * 3);
							tmpbuffer[jj++] = (byte) ((d[0] << 2) | (d[1] >> 4));
							tmpbuffer[jj++] = (byte) (((d[1] & 0xf) << 4)
									| ((d[2] >> 2) & 0xf));
							return tmpbuffer;
						}
						return null;
					} else
						return null;
				}
			}
		}
    	// null for a bad length or null input, an empty array when only whitespace was given,
    	// otherwise the buffer filled from full quartets.
    	return buffer;
    }

    /**
     * 去掉base64数组空白,并返回新的数组长度
     * @param data 原始base64数组
     * @return 新数组长度
     */
    private static int stripWhitespace(char[] data) {
        // Compacts in place: each kept character is copied down to index newSize, so the first
        // newSize entries hold the stripped text and later entries are stale and must be ignored.
        int newSize = 0;

        if (data != null) {
            int len = data.length;

            for (int i = 0; i < len; i++) {
                if (!isWhitespace(data[i])) {
                    data[newSize++] = data[i];
                }
            }
        }

        return newSize;
    }
}
