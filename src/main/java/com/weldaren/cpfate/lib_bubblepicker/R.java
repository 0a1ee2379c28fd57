package com.weldaren.cpfate.lib_bubblepicker;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int backgroundColor = 0x7f04004c;
        public static final int maxSelectedCount = 0x7f04030d;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int BubblePicker_backgroundColor = 0;
        public static final int BubblePicker_maxSelectedCount = 1;
        public static final int[] BubblePicker = {0x7f04004c, 0x7f04030d};

        private styleable() {
        }
    }
}
