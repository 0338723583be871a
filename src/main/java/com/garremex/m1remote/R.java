package com.garremex.m1remote;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f04000f;
        public static final int button_end=0x7f04000d;
        public static final int button_start=0x7f04000c;
        public static final int dkgray=0x7f040009;
        public static final int gray=0x7f040008;
        public static final int icon_text=0x7f040003;
        public static final int light_blue=0x7f04000e;
        public static final int logo_color=0x7f040000;
        public static final int ltgray=0x7f040006;
        public static final int nfcblue=0x7f040007;
        public static final int opaque_red=0x7f040010;
        public static final int orange=0x7f04000b;
        public static final int trans=0x7f040012;
        public static final int translucent_red=0x7f040011;
        public static final int version_bkgrd=0x7f040002;
        public static final int version_color=0x7f040001;
        public static final int viewall_glow=0x7f040004;
        public static final int white=0x7f040005;
        public static final int x_ltgray=0x7f04000a;
    }
    public static final class drawable {
        public static final int background_rounded=0x7f020000;
        public static final int ic_action_search=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int toast_touch=0x7f020003;
    }
    public static final class id {
        public static final int item_airmouse=0x7f090005;
        public static final int item_bt=0x7f090006;
        public static final int item_disconnect=0x7f090007;
        public static final int item_scan=0x7f090008;
        public static final int menu_settings=0x7f090004;
        public static final int new_devices=0x7f090000;
        public static final int nfc_settings_layout=0x7f090001;
        public static final int nfcsettings_layout_image=0x7f090002;
        public static final int nfcsettings_layout_text=0x7f090003;
    }
    public static final class layout {
        public static final int device_list=0x7f030000;
        public static final int device_name=0x7f030001;
        public static final int main=0x7f030002;
        public static final int nfc_settings_layout=0x7f030003;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
        public static final int option_menu=0x7f080001;
    }
    public static final class string {
        public static final int airmouse_disable=0x7f060012;
        public static final int airmouse_enable=0x7f060011;
        public static final int app_name=0x7f060000;
        public static final int bluetooth=0x7f060014;
        public static final int bt_not_enabled_leaving=0x7f060007;
        public static final int button_scan=0x7f06000b;
        public static final int content_description=0x7f060017;
        public static final int disconnect=0x7f060015;
        public static final int menu_bluetooth_list=0x7f060008;
        public static final int menu_settings=0x7f060001;
        public static final int nfc_setting=0x7f060018;
        public static final int none_found=0x7f06000d;
        public static final int none_paired=0x7f06000c;
        public static final int not_connected=0x7f060003;
        public static final int reconnect=0x7f060013;
        public static final int remote_name=0x7f060010;
        public static final int scan=0x7f060016;
        public static final int scanning=0x7f06000e;
        public static final int select_device=0x7f06000f;
        public static final int title_activity_main=0x7f060002;
        public static final int title_connected_to=0x7f060004;
        public static final int title_connecting=0x7f060005;
        public static final int title_not_connected=0x7f060006;
        public static final int title_other_devices=0x7f06000a;
        public static final int title_paired_devices=0x7f060009;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int Theme_MyTheme=0x7f070001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int padding_large=0x7f050004;
        public static final int padding_medium=0x7f050003;
        public static final int padding_small=0x7f050002;
    }
}
