package com.ralnoro.nhd.helper;

import java.math.BigDecimal;

/**
 * Runs double arithmetic through BigDecimal and converts the exact result back to double. divide
 * also rounds to a number of decimal places that the caller gives.
 */
public class ArithmeticUtils {
    /**
     * 加
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减
     */
    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘
     */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除
     *
     * @param scale 精度
     * @throws IllegalAccessException 精度小于0时
     */
    public static double divide(double v1, double v2, int scale) throws IllegalAccessException {
        // A negative scale is rejected before any division. A zero v2 makes BigDecimal.divide
        // throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        // Rounds half up at scale digits: divide(10, 3, 2) gives 3.33 and divide(2, 3, 2) gives
        // 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
