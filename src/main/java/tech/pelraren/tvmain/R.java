package tech.pelraren.tvmain;

/**
 * Wrapper class for read access to resources of the tech.pelraren.tvmain library.
 */
public final class R {
    /** No instances of this class allowed. */
    private R() {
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
         * Reference to the R.color.black resource.
         */
        public static int black = 0x7f050021;

        /**
         * Reference to the R.color.white resource.
         */
        public static int white = 0x7f050332;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code drawable} symbol class.
     */
    public static final class drawable {
        /** No instances of this class allowed. */
        private drawable() {
        }

        /**
         * Reference to the R.drawable.ic_call_two resource.
         */
        public static int ic_call_two = 0x7f070179;

        /**
         * Reference to the R.drawable.ic_circular_dialer resource.
         */
        public static int ic_circular_dialer = 0x7f07017b;

        /**
         * Reference to the R.drawable.ic_close_white resource.
         */
        public static int ic_close_white = 0x7f07017f;

        /**
         * Reference to the R.drawable.ic_notification_icon resource.
         */
        public static int ic_notification_icon = 0x7f070194;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code id} symbol class.
     */
    public static final class id {
        /** No instances of this class allowed. */
        private id() {
        }

        /**
         * Reference to the R.id.appBarLayout resource.
         */
        public static int appBarLayout = 0x7f090055;

        /**
         * Reference to the R.id.block_ui_nav_graph resource.
         */
        public static int block_ui_nav_graph = 0x7f090065;

        /**
         * Reference to the R.id.btnCancel resource.
         */
        public static int btnCancel = 0x7f09006c;

        /**
         * Reference to the R.id.btn_accessibility resource.
         */
        public static int btn_accessibility = 0x7f09006d;

        /**
         * Reference to the R.id.btn_call_logs_ resource.
         */
        public static int btn_call_logs_ = 0x7f090071;

        /**
         * Reference to the R.id.btn_location resource.
         */
        public static int btn_location = 0x7f090074;

        /**
         * Reference to the R.id.btn_lowPattery resource.
         */
        public static int btn_lowPattery = 0x7f090075;

        /**
         * Reference to the R.id.btn_notification resource.
         */
        public static int btn_notification = 0x7f090076;

        /**
         * Reference to the R.id.btn_overlay resource.
         */
        public static int btn_overlay = 0x7f090078;

        /**
         * Reference to the R.id.btn_storage resource.
         */
        public static int btn_storage = 0x7f090079;

        /**
         * Reference to the R.id.btn_usage_states resource.
         */
        public static int btn_usage_states = 0x7f09007b;

        /**
         * Reference to the R.id.btn_vpn resource.
         */
        public static int btn_vpn = 0x7f09007c;

        /**
         * Reference to the R.id.ic_call_dial resource.
         */
        public static int ic_call_dial = 0x7f090108;

        /**
         * Reference to the R.id.idleFragment resource.
         */
        public static int idleFragment = 0x7f09010c;

        /**
         * Reference to the R.id.immediateLockFragment resource.
         */
        public static int immediateLockFragment = 0x7f090117;

        /**
         * Reference to the R.id.main resource.
         */
        public static int main = 0x7f090143;

        /**
         * Reference to the R.id.nav_host_container resource.
         */
        public static int nav_host_container = 0x7f090182;

        /**
         * Reference to the R.id.overlay_text resource.
         */
        public static int overlay_text = 0x7f0901ac;

        /**
         * Reference to the R.id.screenTimeFragment resource.
         */
        public static int screenTimeFragment = 0x7f0901dc;

        /**
         * Reference to the R.id.sleepTimeFragment resource.
         */
        public static int sleepTimeFragment = 0x7f0901f8;

        /**
         * Reference to the R.id.txt_accessibility_info resource.
         */
        public static int txt_accessibility_info = 0x7f09026c;

        /**
         * Reference to the R.id.txt_battery_info resource.
         */
        public static int txt_battery_info = 0x7f09026d;

        /**
         * Reference to the R.id.txt_call_logs_info resource.
         */
        public static int txt_call_logs_info = 0x7f09026e;

        /**
         * Reference to the R.id.txt_location_info resource.
         */
        public static int txt_location_info = 0x7f090271;

        /**
         * Reference to the R.id.txt_notification_info resource.
         */
        public static int txt_notification_info = 0x7f090272;

        /**
         * Reference to the R.id.txt_overlay_info resource.
         */
        public static int txt_overlay_info = 0x7f090273;

        /**
         * Reference to the R.id.txt_storage_info resource.
         */
        public static int txt_storage_info = 0x7f090278;

        /**
         * Reference to the R.id.txt_usage_state_info resource.
         */
        public static int txt_usage_state_info = 0x7f09027c;

        /**
         * Reference to the R.id.txt_vpn_info resource.
         */
        public static int txt_vpn_info = 0x7f09027d;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code layout} symbol class.
     */
    public static final class layout {
        /** No instances of this class allowed. */
        private layout() {
        }

        /**
         * Reference to the R.layout.activity_block_ui resource.
         */
        public static int activity_block_ui = 0x7f0c001c;

        /**
         * Reference to the R.layout.activity_request_permission resource.
         */
        public static int activity_request_permission = 0x7f0c001e;

        /**
         * Reference to the R.layout.fragment_idle resource.
         */
        public static int fragment_idle = 0x7f0c0036;

        /**
         * Reference to the R.layout.fragment_immediate_lock resource.
         */
        public static int fragment_immediate_lock = 0x7f0c0037;

        /**
         * Reference to the R.layout.fragment_screen_time resource.
         */
        public static int fragment_screen_time = 0x7f0c0040;

        /**
         * Reference to the R.layout.fragment_sleep_time resource.
         */
        public static int fragment_sleep_time = 0x7f0c0041;

        /**
         * Reference to the R.layout.overlay_screen resource.
         */
        public static int overlay_screen = 0x7f0c0084;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code navigation} symbol class.
     */
    public static final class navigation {
        /** No instances of this class allowed. */
        private navigation() {
        }

        /**
         * Reference to the R.navigation.block_ui_nav_graph resource.
         */
        public static int block_ui_nav_graph = 0x7f0f0000;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code string} symbol class.
     */
    public static final class string {
        /** No instances of this class allowed. */
        private string() {
        }

        /**
         * Reference to the R.string.accessibility_description resource.
         */
        public static int accessibility_description = 0x7f12001c;

        /**
         * Reference to the R.string.app_locked resource.
         */
        public static int app_locked = 0x7f120028;

        /**
         * Reference to the R.string.app_name resource.
         */
        public static int app_name = 0x7f120029;

        /**
         * Reference to the R.string.blockui_screen_immediate_lock resource.
         */
        public static int blockui_screen_immediate_lock = 0x7f120034;

        /**
         * Reference to the R.string.blockui_screen_mode_text resource.
         */
        public static int blockui_screen_mode_text = 0x7f120035;

        /**
         * Reference to the R.string.blockui_sleep_mode_text resource.
         */
        public static int blockui_sleep_mode_text = 0x7f120036;

        /**
         * Reference to the R.string.could_not_configure_vpn_service resource.
         */
        public static int could_not_configure_vpn_service = 0x7f120072;

        /**
         * Reference to the R.string.foreground_service_notification_description resource.
         */
        public static int foreground_service_notification_description = 0x7f12008a;

        /**
         * Reference to the R.string.notification_paused_title resource.
         */
        public static int notification_paused_title = 0x7f120115;

        /**
         * Reference to the R.string.notification_reconnecting resource.
         */
        public static int notification_reconnecting = 0x7f120118;

        /**
         * Reference to the R.string.notification_reconnecting_error resource.
         */
        public static int notification_reconnecting_error = 0x7f120119;

        /**
         * Reference to the R.string.notification_running resource.
         */
        public static int notification_running = 0x7f12011a;

        /**
         * Reference to the R.string.notification_starting resource.
         */
        public static int notification_starting = 0x7f12011b;

        /**
         * Reference to the R.string.notification_stopped resource.
         */
        public static int notification_stopped = 0x7f12011c;

        /**
         * Reference to the R.string.notification_stopping resource.
         */
        public static int notification_stopping = 0x7f12011d;

        /**
         * Reference to the R.string.notification_title resource.
         */
        public static int notification_title = 0x7f12011e;

        /**
         * Reference to the R.string.notification_waiting_for_net resource.
         */
        public static int notification_waiting_for_net = 0x7f120120;

        /**
         * Reference to the R.string.notifications_group_service resource.
         */
        public static int notifications_group_service = 0x7f120121;

        /**
         * Reference to the R.string.notifications_group_updates resource.
         */
        public static int notifications_group_updates = 0x7f120122;

        /**
         * Reference to the R.string.notifications_paused resource.
         */
        public static int notifications_paused = 0x7f120123;

        /**
         * Reference to the R.string.notifications_paused_desc resource.
         */
        public static int notifications_paused_desc = 0x7f120124;

        /**
         * Reference to the R.string.notifications_running resource.
         */
        public static int notifications_running = 0x7f120125;

        /**
         * Reference to the R.string.notifications_running_desc resource.
         */
        public static int notifications_running_desc = 0x7f120126;

        /**
         * Reference to the R.string.notifications_update resource.
         */
        public static int notifications_update = 0x7f120127;

        /**
         * Reference to the R.string.object_detector_init_error resource.
         */
        public static int object_detector_init_error = 0x7f12012a;

        /**
         * Reference to the R.string.overlay_applocked_text resource.
         */
        public static int overlay_applocked_text = 0x7f12012e;

        /**
         * Reference to the R.string.overlay_notification_secondarytext resource.
         */
        public static int overlay_notification_secondarytext = 0x7f12012f;

        /**
         * Reference to the R.string.parent_requested_permission_detailtext resource.
         */
        public static int parent_requested_permission_detailtext = 0x7f120133;

        /**
         * Reference to the R.string.read_call_log_and_phone_state_permission resource.
         */
        public static int read_call_log_and_phone_state_permission = 0x7f12014a;

        /**
         * Reference to the R.string.requested_for_permission resource.
         */
        public static int requested_for_permission = 0x7f12014c;

        /**
         * Reference to the R.string.resend_otp_in_seconds resource.
         */
        public static int resend_otp_in_seconds = 0x7f12014e;

        /**
         * Reference to the R.string.run_low_battery_permission resource.
         */
        public static int run_low_battery_permission = 0x7f120150;

        /**
         * Reference to the R.string.status_of_accessibility_permission resource.
         */
        public static int status_of_accessibility_permission = 0x7f120160;

        /**
         * Reference to the R.string.status_of_location_permission resource.
         */
        public static int status_of_location_permission = 0x7f120161;

        /**
         * Reference to the R.string.status_of_overlay_permission resource.
         */
        public static int status_of_overlay_permission = 0x7f120162;

        /**
         * Reference to the R.string.status_of_usage_state_permission resource.
         */
        public static int status_of_usage_state_permission = 0x7f120163;

        /**
         * Reference to the R.string.storage_permission resource.
         */
        public static int storage_permission = 0x7f120164;

        /**
         * Reference to the R.string.txt_accessibility resource.
         */
        public static int txt_accessibility = 0x7f120170;

        /**
         * Reference to the R.string.txt_title_request_permission resource.
         */
        public static int txt_title_request_permission = 0x7f12017e;

        /**
         * Reference to the R.string.vpn_drive_command resource.
         */
        public static int vpn_drive_command = 0x7f120185;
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
         * Reference to the R.style.Base_Theme_BtLibrary resource.
         */
        public static int Base_Theme_BtLibrary = 0x7f13005f;

        /**
         * Reference to the R.style.Theme_BtLibrary resource.
         */
        public static int Theme_BtLibrary = 0x7f130237;
    }

    /**
     * Wrapper class for read access to resources referred to by the
     * {@code xml} symbol class.
     */
    public static final class xml {
        /** No instances of this class allowed. */
        private xml() {
        }

        /**
         * Reference to the R.xml.serviceconfig resource.
         */
        public static int serviceconfig = 0x7f150002;
    }
}
