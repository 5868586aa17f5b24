package androidx.cardview;

/**
 * Wrapper class for read access to resources of the androidx.cardview library.
 */
public final class R {
    /** No instances of this class allowed. */
    private R() {
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code attr} symbol class.
     */
    public static final class attr {
        /** No instances of this class allowed. */
        private attr() {
        }

        /**
         * Reference to the R.attr.cardBackgroundColor resource.
         */
        public static int cardBackgroundColor = 0x7f0300a1;

        /**
         * Reference to the R.attr.cardCornerRadius resource.
         */
        public static int cardCornerRadius = 0x7f0300a2;

        /**
         * Reference to the R.attr.cardElevation resource.
         */
        public static int cardElevation = 0x7f0300a3;

        /**
         * Reference to the R.attr.cardMaxElevation resource.
         */
        public static int cardMaxElevation = 0x7f0300a5;

        /**
         * Reference to the R.attr.cardPreventCornerOverlap resource.
         */
        public static int cardPreventCornerOverlap = 0x7f0300a6;

        /**
         * Reference to the R.attr.cardUseCompatPadding resource.
         */
        public static int cardUseCompatPadding = 0x7f0300a7;

        /**
         * Reference to the R.attr.cardViewStyle resource.
         */
        public static int cardViewStyle = 0x7f0300a8;

        /**
         * Reference to the R.attr.contentPadding resource.
         */
        public static int contentPadding = 0x7f03014a;

        /**
         * Reference to the R.attr.contentPaddingBottom resource.
         */
        public static int contentPaddingBottom = 0x7f03014b;

        /**
         * Reference to the R.attr.contentPaddingLeft resource.
         */
        public static int contentPaddingLeft = 0x7f03014d;

        /**
         * Reference to the R.attr.contentPaddingRight resource.
         */
        public static int contentPaddingRight = 0x7f03014e;

        /**
         * Reference to the R.attr.contentPaddingTop resource.
         */
        public static int contentPaddingTop = 0x7f030150;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code color} symbol class.
     */
    public static final class color {
        /** No instances of this class allowed. */
        private color() {
        }

        /**
         * Reference to the R.color.cardview_dark_background resource.
         */
        public static int cardview_dark_background = 0x7f05002d;

        /**
         * Reference to the R.color.cardview_light_background resource.
         */
        public static int cardview_light_background = 0x7f05002e;

        /**
         * Reference to the R.color.cardview_shadow_end_color resource.
         */
        public static int cardview_shadow_end_color = 0x7f05002f;

        /**
         * Reference to the R.color.cardview_shadow_start_color resource.
         */
        public static int cardview_shadow_start_color = 0x7f050030;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code dimen} symbol class.
     */
    public static final class dimen {
        /** No instances of this class allowed. */
        private dimen() {
        }

        /**
         * Reference to the R.dimen.cardview_compat_inset_shadow resource.
         */
        public static int cardview_compat_inset_shadow = 0x7f0600bd;

        /**
         * Reference to the R.dimen.cardview_default_elevation resource.
         */
        public static int cardview_default_elevation = 0x7f0600be;

        /**
         * Reference to the R.dimen.cardview_default_radius resource.
         */
        public static int cardview_default_radius = 0x7f0600bf;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code style} symbol class.
     */
    public static final class style {
        /** No instances of this class allowed. */
        private style() {
        }

        /**
         * Reference to the androidx.cardview.Base.CardView resource.
         */
        public static int Base_CardView = 0x7f130015;

        /**
         * Reference to the androidx.cardview.CardView resource.
         */
        public static int CardView = 0x7f130130;

        /**
         * Reference to the androidx.cardview.CardView.Dark resource.
         */
        public static int CardView_Dark = 0x7f130131;

        /**
         * Reference to the androidx.cardview.CardView.Light resource.
         */
        public static int CardView_Light = 0x7f130132;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code styleable} symbol class.
     */
    public static final class styleable {
        /** No instances of this class allowed. */
        private styleable() {
        }

        /**
         * Refers to the R.styleable.CardView resource reference.
         */
        public static int[] CardView = { 0x0101013f, 0x01010140, 0x7f0300a1, 0x7f0300a2,
                0x7f0300a3, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f03014a, 0x7f03014b,
                0x7f03014d, 0x7f03014e, 0x7f030150 };

        /**
         * Refers to the R.styleable.CardView_cardPreventCornerOverlap resource reference.
         */
        public static int CardView_cardPreventCornerOverlap = 0x00000006;

        /**
         * Refers to the R.styleable.CardView_contentPaddingLeft resource reference.
         */
        public static int CardView_contentPaddingLeft = 0x0000000a;

        /**
         * Refers to the R.styleable.CardView_cardBackgroundColor resource reference.
         */
        public static int CardView_cardBackgroundColor = 0x00000002;

        /**
         * Refers to the R.styleable.CardView_contentPadding resource reference.
         */
        public static int CardView_contentPadding = 0x00000008;

        /**
         * Refers to the R.styleable.CardView_cardCornerRadius resource reference.
         */
        public static int CardView_cardCornerRadius = 0x00000003;

        /**
         * Refers to the R.styleable.CardView_cardMaxElevation resource reference.
         */
        public static int CardView_cardMaxElevation = 0x00000005;

        /**
         * Refers to the R.styleable.CardView_contentPaddingBottom resource reference.
         */
        public static int CardView_contentPaddingBottom = 0x00000009;

        /**
         * Refers to the R.styleable.CardView_android_minHeight resource reference.
         */
        public static int CardView_android_minHeight = 0x00000001;

        /**
         * Refers to the R.styleable.CardView_contentPaddingRight resource reference.
         */
        public static int CardView_contentPaddingRight = 0x0000000b;

        /**
         * Refers to the R.styleable.CardView_cardUseCompatPadding resource reference.
         */
        public static int CardView_cardUseCompatPadding = 0x00000007;

        /**
         * Refers to the R.styleable.CardView_cardElevation resource reference.
         */
        public static int CardView_cardElevation = 0x00000004;

        /**
         * Refers to the R.styleable.CardView_contentPaddingTop resource reference.
         */
        public static int CardView_contentPaddingTop = 0x0000000c;

        /**
         * Refers to the R.styleable.CardView_android_minWidth resource reference.
         */
        public static int CardView_android_minWidth = 0x00000000;
    }
}
