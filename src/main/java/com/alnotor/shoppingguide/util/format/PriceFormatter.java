/*
 * Formats price strings, rounds numbers, and draws random ints from one shared Random.
 */
package com.alnotor.shoppingguide.util.format;

import java.math.BigDecimal;
import java.util.Random;

/**
 * @Description: 价格格式化与数值计算
 */
public class PriceFormatter {

    private static final Random random = new Random();

    /**
     * 去掉价格末尾多余的0，如 9.90 -> 9.9，10.00 -> 10
     */
    public static String format(String price) {
        // toPlainString avoids exponent form, so 100.00 gives 100, not 1E+2; a non-numeric string
        // throws NumberFormatException.
        return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
    }

    public static int toInt(float value) {
        return Math.round(value);
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    /**
     * [min, max) 之间的随机数
     */
    public static int randomInt(int min, int max) {
        // nextInt needs max greater than min; randomInt(3, 5) returns 3 or 4.
        return min + random.nextInt(max - min);
    }
}
