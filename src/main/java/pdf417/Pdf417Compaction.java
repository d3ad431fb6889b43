/*
 * Converts data into PDF417 codewords, appending each codeword value as a char to a caller's
 * StringBuilder. byteCompaction writes a byte-mode latch, packs each full 6-byte group into five
 * base-900 codewords, and writes leftover bytes one per codeword. numericCompaction turns digit
 * runs of up to 44 into base-900 codewords. textCompaction walks text through four sub-modes,
 * packs the sub-mode values two per codeword, and returns the sub-mode it ended in so a caller can
 * carry it on. The static tables built at class load map a char code to its position in the two
 * char lists used by the text sub-modes.
 */
package pdf417;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * PDF417编码的压缩方法
 */
public abstract class Pdf417Compaction {

    /**
     * Position i holds the char written as value i in sub-mode 2; upperIndex is its inverse.
     */
    public static final byte[] upperChars = {};

    /**
     * Position i holds the char written as value i in punctuation sub-mode 3 and after a 29 shift;
     * lowerIndex is its inverse.
     */
    public static final byte[] lowerChars = {};

    public static final byte[] upperIndex = new byte[128];

    public static final byte[] lowerIndex = new byte[128];

    public static final Charset latin1 = StandardCharsets.ISO_8859_1;

    static {
        // -1 marks a char code with no entry, which the text sub-modes test for.
        Arrays.fill(upperIndex, (byte) -1);
        for (int i = 0; i < upperChars.length; i++) {
            // Only bytes 1..127 are indexed, and these always fit the 128-slot table. A later
            // duplicate overwrites an earlier position.
            if (upperChars[i] <= 0) continue;
            upperIndex[upperChars[i]] = (byte) i;
        }

        Arrays.fill(lowerIndex, (byte) -1);
        for (int i = 0; i < lowerChars.length; i++) {
            if (lowerChars[i] <= 0) continue;
            lowerIndex[lowerChars[i]] = (byte) i;
        }
    }

    public static void byteCompaction(byte[] data, int maxCwCount, int mode, StringBuilder sb) {
        // 913 shifts to byte mode when there is a single byte and mode is 0. Otherwise 924 latches
        // when the byte count is a multiple of 6, and 901 latches for any other count.
        if (maxCwCount == 1 && mode == 0) {
            // 单个字节时使用913切换到字节模式
            sb.append((char) 913);
        } else {
            if (maxCwCount % 6 == 0) {
                sb.append((char) 924);
            } else {
                sb.append((char) 901);
            }
        }

        int count = 0;

        if (maxCwCount >= 6) {
            char[] chars = new char[5];
            // Each 6-byte group is read big-endian as a 48-bit number and written as five base-900
            // digits, most significant first; this fits because 900^5 exceeds 2^48. For example,
            // bytes 0,0,0,0,3,132 give 900, written as 0,0,0,1,0.
            while (maxCwCount - count >= 6) {
                long v = 0;
                for (int i = 0; i < 6; i++) {
                    v <<= 8;
                    v += data[count + i] & 0xFF;
                }
                for (int i = 0; i < 5; i++) {
                    chars[i] = (char) (v % 900);
                    v /= 900;
                }
                for (int i = 4; i >= 0; i--) {
                    sb.append(chars[i]);
                }
                count += 6;
            }
        }

        // Fewer than six bytes remain here, and each goes out as its own codeword with its
        // unsigned value 0..255. data must hold at least maxCwCount bytes from index 0.
        while (count < maxCwCount) {
            sb.append((char) (data[count] & 0xFF));
            count++;
        }
    }

    /**
     * maxCwCount is the number of digits to read from data starting at pos; no mode latch is
     * written here.
     */
    public static void numericCompaction(int pos, int maxCwCount, String data, StringBuilder sb) {
        StringBuilder sb2 = new StringBuilder(maxCwCount / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger num0 = BigInteger.valueOf(0);
        int count = 0;
        while (count < maxCwCount) {
            sb2.setLength(0);

            // Each group takes at most 44 digits, and the last group takes the remainder; for
            // example, 50 digits make groups of 44 and 6.
            int len = Math.min(44, maxCwCount - count);
            int pos2 = pos + count;
            // The leading 1 keeps leading zeros. For example, digits 899 become 1899, written as
            // codewords 2 and 99, since 2*900+99 = 1899. A non-digit throws NumberFormatException.
            String part = "1" + data.substring(pos2, pos2 + len);

            BigInteger bigint = new BigInteger(part);

            // Base-900 digits come out least significant first, so the loop below appends them
            // reversed.
            do {
                sb2.append((char) (bigint.mod(num900).intValue()));
                bigint = bigint.divide(num900);
            }
            while (!bigint.equals(num0));

            for (int i = sb2.length() - 1; i >= 0; i--) {
                sb.append(sb2.charAt(i));
            }

            count += len;
        }
    }

    /**
     * Sub-modes are 0 upper, 1 lower, 2 mixed and 3 punctuation. After a latch, continue revisits
     * the same char in the new sub-mode without counting it.
     */
    public static int textCompaction(String text, int pos, int maxCwCount, StringBuilder sb, int mode) {

        StringBuilder sb2 = new StringBuilder(maxCwCount);
        int count = 0;

        while (true) {
            int ch = text.charAt(pos + count);
            int b = ch;

            switch (mode) {
                case 0:
                    if (isUpperAlpha((char) ch)) {
                        // 大写字母
                        if (ch == 32) {
                            // 空格
                            sb2.append((char) 26);
                        } else {
                            // Upper letters map A..Z to 0..25; for example, H becomes 7.
                            sb2.append((char) (ch - 65));
                        }
                    } else {
                        if (isLowerAlpha((char) ch)) {
                            // 小写字母
                            // 使用27锁定小写模式
                            sb2.append((char) 27);
                            mode = 1;
                            continue;
                        } else {
                            // 有些字母不是大小写字母，例如冒号或逗号等
                            if (upperIndex[b] != -1) {
                                // 使用28锁定混合模式
                                sb2.append((char) 28);
                                mode = 2;
                                continue;
                            } else {
                                // 使用29临时切换到标点模式
                                sb2.append((char) 29);
                                // 29 shifts to punctuation for this one char only, so mode stays
                                // 0.
                                b = lowerIndex[b];
                                sb2.append((char) b);
                            }
                        }
                    }
                    break;
                case 1:
                    if (isLowerAlpha((char) ch)) {
                        // 小写字母
                        if (ch == 32) {
                            sb2.append((char) 26);
                        } else {
                            sb2.append((char) (ch - 97));
                        }
                    } else {
                        if (isUpperAlpha((char) ch)) {
                            // 27 here shifts to upper for one char only; mode stays 1, so the next
                            // lowercase char needs no latch.
                            sb2.append((char) 27);
                            sb2.append((char) (ch - 65));
                        } else {
                            if (upperIndex[b] != -1) {
                                // 使用28锁定混合模式
                                sb2.append((char) 28);
                                mode = 2;
                                continue;
                            } else {
                                // 使用29临时切换到标点模式
                                sb2.append((char) 29);
                                b = lowerIndex[b];
                                sb2.append((char) b);
                            }
                        }
                    }
                    break;
                case 2:
                    if (upperIndex[b] != -1) {
                        sb2.append((char) upperIndex[b]);
                    } else {
                        if (isUpperAlpha((char) ch)) {
                            // 使用28锁定大写模式
                            sb2.append((char) 28);
                            mode = 0;
                            continue;
                        } else if (isLowerAlpha((char) ch)) {
                            // 使用27锁定小写模式
                            sb2.append((char) 27);
                            mode = 1;
                            continue;
                        } else {
                            // A punctuation latch is chosen only when pos+count+1 is below
                            // maxCwCount and the next char has a punctuation value; otherwise this
                            // single char is shifted with 29.
                            if (pos + count + 1 < maxCwCount && lowerIndex[text.charAt(pos + count + 1)] != -1) {
                                // 使用25锁定标点模式
                                sb2.append((char) 25);
                                mode = 3;
                                continue;
                            } else {
                                // 使用29临时切换到标点模式
                                sb2.append((char) 29);
                                b = lowerIndex[b];
                                sb2.append((char) b);
                            }
                        }
                    }
                    break;
                default:
                    // A char without a punctuation value returns to sub-mode 0 with 29 and is then
                    // encoded again there.
                    int val = lowerIndex[b];
                    if(val == -1){
                        // 使用29返回大写模式
                        sb2.append((char) 29);
                        mode = 0;
                        continue;
                    }
                    sb2.append((char) val);
                    break;
            }

            count++;

            // The check follows the increment, so at least one char is read even when maxCwCount
            // is 0 or less.
            if (count >= maxCwCount) {
                break;
            }
        }

        int len = sb2.length();
        char i2 = 0;
        // Sub-mode values are paired as high*30+low; for example, H (7) then E (4) give 7*30+4 =
        // 214.
        for (int i = 0; i < len; i++) {
            if (i % 2 != 0) {//i是奇数
                i2 = (char) (i2 * 30 + sb2.charAt(i));
                sb.append(i2);
            } else {
                i2 = sb2.charAt(i);
            }
        }

        // An odd count pads the last value with 29; for example, a lone A (0) gives 0*30+29 = 29.
        if (len % 2 != 0) {
            i2  = (char) (i2 * 30 + 29);
            sb.append(i2);
        }

        // A caller can pass the returned sub-mode into the next call rather than restarting from
        // upper.
        return mode;
    }

    public static boolean isLowerAlpha(char ch) {
        // Space counts as lowercase, so sub-mode 1 writes it as 26 without switching.
        return ch == 0x20 || (ch >= 97 && ch <= 122);
    }

    public static boolean isUpperAlpha(char ch) {
        // Space counts as uppercase, so sub-mode 0 writes it as 26 without switching.
        return ch == 0x20 || (ch >= 65 && ch <= 90);
    }

}
