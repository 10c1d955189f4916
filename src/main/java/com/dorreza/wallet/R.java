package com.dorreza.wallet;

public final class R {
    private R() {}
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f010000;
    }
}
