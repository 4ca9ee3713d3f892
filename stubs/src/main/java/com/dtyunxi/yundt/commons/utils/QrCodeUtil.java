package com.dtyunxi.yundt.commons.utils;

import com.google.zxing.common.BitMatrix;

/**
 * Stand-in for the platform's QR code helper.
 */
public final class QrCodeUtil {

    private QrCodeUtil() {
    }

    /** The code without its white border, keeping a margin of the given width around it. */
    public static BitMatrix deleteWhite(BitMatrix matrix, int margin) {
        int[] rect = matrix.getEnclosingRectangle();
        if (rect == null) {
            return matrix;
        }
        int width = rect[2] + 2 * margin;
        int height = rect[3] + 2 * margin;
        BitMatrix result = new BitMatrix(width, height);
        for (int x = 0; x < rect[2]; x++) {
            for (int y = 0; y < rect[3]; y++) {
                if (matrix.get(x + rect[0], y + rect[1])) {
                    result.set(x + margin, y + margin);
                }
            }
        }
        return result;
    }
}
