package com.dorrorel.mahadevsattamatka;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030003;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 0x7f060021;
        public static final int ic_launcher_background = 0x7f060060;
        public static final int navy = 0x7f0602ef;
        public static final int purple_200 = 0x7f0602fa;
        public static final int purple_500 = 0x7f0602fb;
        public static final int purple_700 = 0x7f0602fc;
        public static final int teal_200 = 0x7f060309;
        public static final int teal_700 = 0x7f06030a;
        public static final int white = 0x7f06030d;

        private color() {
        }
    }

    public static final class drawable {
        public static final int baseline_1x_mobiledata_24 = 0x7f08007a;
        public static final int baseline_account_balance_wallet_24 = 0x7f08007b;
        public static final int baseline_add_circle_outline_24 = 0x7f08007c;
        public static final int baseline_back_hand_24 = 0x7f08007d;
        public static final int baseline_chat_24 = 0x7f08007e;
        public static final int baseline_control_point_24 = 0x7f08007f;
        public static final int baseline_emoji_events_24 = 0x7f080080;
        public static final int baseline_history_24 = 0x7f080081;
        public static final int baseline_info_24 = 0x7f080082;
        public static final int baseline_insert_drive_file_24 = 0x7f080083;
        public static final int baseline_lock_24 = 0x7f080084;
        public static final int baseline_logout_24 = 0x7f080085;
        public static final int baseline_menu_24 = 0x7f080086;
        public static final int baseline_payments_24 = 0x7f080087;
        public static final int baseline_person_24 = 0x7f080088;
        public static final int baseline_privacy_tip_24 = 0x7f080089;
        public static final int baseline_share_24 = 0x7f08008a;
        public static final int baseline_star_24 = 0x7f08008b;
        public static final int baseline_star_rate_24 = 0x7f08008c;
        public static final int baseline_support_agent_24 = 0x7f08008d;
        public static final int book = 0x7f08008e;
        public static final int chart = 0x7f080097;
        public static final int doublepana = 0x7f08009d;
        public static final int fullsangam = 0x7f08009e;
        public static final int halfsangam = 0x7f08009f;
        public static final int ic_launcher_background = 0x7f0800aa;
        public static final int ic_launcher_foreground = 0x7f0800ab;
        public static final int jodidigit = 0x7f0800b5;
        public static final int laxmimata = 0x7f0800b6;
        public static final int lionlogo = 0x7f0800b7;
        public static final int mahadevlogo = 0x7f0800c3;
        public static final int matchshape = 0x7f0800c4;
        public static final int outline = 0x7f080102;
        public static final int outline_home_24 = 0x7f080103;
        public static final int paymentpartners = 0x7f080104;
        public static final int play = 0x7f080105;
        public static final int singledigit = 0x7f080106;
        public static final int singlepana = 0x7f080107;
        public static final int stop = 0x7f080108;
        public static final int triplepana = 0x7f08010c;
        public static final int upi = 0x7f08010d;
        public static final int whatsapp = 0x7f08010e;
        public static final int whatsapp11 = 0x7f08010f;

        private drawable() {
        }
    }

    public static final class font {
        public static final int amiko_bold = 0x7f090000;

        private font() {
        }
    }

    public static final class id {
        public static final int AddPoints = 0x7f0a0001;
        public static final int Address = 0x7f0a0002;
        public static final int Amount = 0x7f0a0003;
        public static final int Amt = 0x7f0a0004;
        public static final int BID = 0x7f0a0005;
        public static final int BankName = 0x7f0a0008;
        public static final int BidRV = 0x7f0a0009;
        public static final int CLOSE = 0x7f0a000a;
        public static final int Chart = 0x7f0a000c;
        public static final int CloseDigits = 0x7f0a000d;
        public static final int Confirm = 0x7f0a000e;
        public static final int Date = 0x7f0a000f;
        public static final int Day = 0x7f0a0010;
        public static final int Digits = 0x7f0a0011;
        public static final int Email = 0x7f0a0012;
        public static final int Forgotpin = 0x7f0a0014;
        public static final int FromDate = 0x7f0a0015;
        public static final int Gali = 0x7f0a0016;
        public static final int Games = 0x7f0a0017;
        public static final int Halfsangam = 0x7f0a0018;
        public static final int ID = 0x7f0a0019;
        public static final int IFSC = 0x7f0a001a;
        public static final int Matches = 0x7f0a001c;
        public static final int MenuRV = 0x7f0a001d;
        public static final int Message = 0x7f0a001e;
        public static final int Money = 0x7f0a001f;
        public static final int NChart = 0x7f0a0020;
        public static final int Name = 0x7f0a0022;
        public static final int OPEN = 0x7f0a0023;
        public static final int OpenDigits = 0x7f0a0024;
        public static final int PIN = 0x7f0a0025;
        public static final int Password = 0x7f0a0026;
        public static final int Paytm = 0x7f0a0027;
        public static final int Phone = 0x7f0a0028;
        public static final int Points = 0x7f0a0029;
        public static final int Proceed = 0x7f0a002a;
        public static final int RESULT = 0x7f0a002b;
        public static final int Radiogrp = 0x7f0a002c;
        public static final int Rate = 0x7f0a002d;
        public static final int RateRV = 0x7f0a002e;
        public static final int Rates = 0x7f0a002f;
        public static final int Result1 = 0x7f0a0030;
        public static final int Result2 = 0x7f0a0031;
        public static final int Row1 = 0x7f0a0032;
        public static final int Row2 = 0x7f0a0033;
        public static final int Row3 = 0x7f0a0034;
        public static final int Row4 = 0x7f0a0035;
        public static final int Sessionname = 0x7f0a003b;
        public static final int Starline = 0x7f0a003c;
        public static final int StarlineRV = 0x7f0a003d;
        public static final int Status = 0x7f0a003e;
        public static final int ToDate = 0x7f0a0041;
        public static final int Transactions = 0x7f0a0042;
        public static final int UPI = 0x7f0a0043;
        public static final int WIN = 0x7f0a0044;
        public static final int Whatsapp = 0x7f0a0045;
        public static final int WinHistory = 0x7f0a0046;
        public static final int WinRatesRV = 0x7f0a0047;
        public static final int accountnumber = 0x7f0a006a;
        public static final int balance = 0x7f0a0093;
        public static final int bank = 0x7f0a0094;
        public static final int bb = 0x7f0a0097;
        public static final int bet = 0x7f0a009b;
        public static final int bidhistory = 0x7f0a009c;
        public static final int button = 0x7f0a00a3;
        public static final int button1000 = 0x7f0a00a4;
        public static final int button10000 = 0x7f0a00a5;
        public static final int button2000 = 0x7f0a00a6;
        public static final int button3 = 0x7f0a00a7;
        public static final int button4 = 0x7f0a00a8;
        public static final int button500 = 0x7f0a00a9;
        public static final int button5000 = 0x7f0a00aa;
        public static final int closed = 0x7f0a00c0;
        public static final int confirmaccountnumber = 0x7f0a00c5;
        public static final int date = 0x7f0a00d4;
        public static final int divider = 0x7f0a00e9;
        public static final int divider2 = 0x7f0a00ea;
        public static final int doublePanna = 0x7f0a00eb;
        public static final int fullSangam = 0x7f0a0116;
        public static final int gpay = 0x7f0a011b;
        public static final int icon_menu = 0x7f0a012b;
        public static final int imageView = 0x7f0a0130;
        public static final int imageView2 = 0x7f0a0131;
        public static final int imageView3 = 0x7f0a0132;
        public static final int jodi = 0x7f0a013b;
        public static final int login = 0x7f0a0148;
        public static final int mob = 0x7f0a0167;
        public static final int msgandamt = 0x7f0a016f;
        public static final int name = 0x7f0a0188;
        public static final int normalchart = 0x7f0a0197;
        public static final int phonepe = 0x7f0a01bb;
        public static final int r1 = 0x7f0a01c2;
        public static final int r10 = 0x7f0a01c3;
        public static final int r11 = 0x7f0a01c4;
        public static final int r12 = 0x7f0a01c5;
        public static final int r13 = 0x7f0a01c6;
        public static final int r2 = 0x7f0a01c7;
        public static final int r3 = 0x7f0a01c8;
        public static final int r4 = 0x7f0a01c9;
        public static final int r5 = 0x7f0a01ca;
        public static final int r6 = 0x7f0a01cb;
        public static final int r7 = 0x7f0a01cc;
        public static final int r8 = 0x7f0a01cd;
        public static final int r9 = 0x7f0a01ce;
        public static final int radioButton = 0x7f0a01d0;
        public static final int radioButton1 = 0x7f0a01d1;
        public static final int result3 = 0x7f0a01d6;
        public static final int session = 0x7f0a01f6;
        public static final int singlePanna = 0x7f0a01fe;
        public static final int singledigit = 0x7f0a01ff;
        public static final int starlinedate = 0x7f0a0215;
        public static final int status = 0x7f0a021c;
        public static final int submit = 0x7f0a0220;
        public static final int textView = 0x7f0a0238;
        public static final int textView2 = 0x7f0a0239;
        public static final int textView3 = 0x7f0a023a;
        public static final int textView4 = 0x7f0a023b;
        public static final int title_menu = 0x7f0a0248;
        public static final int triplePanna = 0x7f0a0259;
        public static final int verify = 0x7f0a025f;
        public static final int viewPager = 0x7f0a0261;
        public static final int whatsapp = 0x7f0a026b;
        public static final int winhistroy = 0x7f0a026c;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_funds = 0x7f0d001c;
        public static final int activity_animationfile = 0x7f0d001d;
        public static final int activity_bid_history = 0x7f0d001e;
        public static final int activity_charts = 0x7f0d001f;
        public static final int activity_double_panna = 0x7f0d0020;
        public static final int activity_forgotpassword = 0x7f0d0021;
        public static final int activity_gali_disawar = 0x7f0d0022;
        public static final int activity_game_rates = 0x7f0d0023;
        public static final int activity_home_page = 0x7f0d0024;
        public static final int activity_information = 0x7f0d0025;
        public static final int activity_jodi_digit = 0x7f0d0026;
        public static final int activity_login = 0x7f0d0027;
        public static final int activity_main = 0x7f0d0028;
        public static final int activity_matches_click = 0x7f0d0029;
        public static final int activity_menu = 0x7f0d002a;
        public static final int activity_panna = 0x7f0d002b;
        public static final int activity_privacy = 0x7f0d002c;
        public static final int activity_profile = 0x7f0d002d;
        public static final int activity_register = 0x7f0d002e;
        public static final int activity_sangal_half = 0x7f0d002f;
        public static final int activity_sangam = 0x7f0d0030;
        public static final int activity_security_pin = 0x7f0d0031;
        public static final int activity_single_digit = 0x7f0d0032;
        public static final int activity_starline = 0x7f0d0033;
        public static final int activity_starline_chart = 0x7f0d0034;
        public static final int activity_support = 0x7f0d0035;
        public static final int activity_triple_panna = 0x7f0d0036;
        public static final int activity_type_click = 0x7f0d0037;
        public static final int activity_wallet_statements = 0x7f0d0038;
        public static final int activity_win_history = 0x7f0d0039;
        public static final int activity_withdraw_funds = 0x7f0d003a;
        public static final int bankdetails = 0x7f0d003b;
        public static final int bidwinlayout = 0x7f0d003c;
        public static final int laxmiday = 0x7f0d004f;
        public static final int matches = 0x7f0d0055;
        public static final int menu = 0x7f0d0064;
        public static final int normalchart = 0x7f0d0085;
        public static final int rates = 0x7f0d008c;
        public static final int starlinechart = 0x7f0d0090;
        public static final int starlineui = 0x7f0d0091;
        public static final int transaction = 0x7f0d0093;
        public static final int transactionidbox = 0x7f0d0094;
        public static final int upi = 0x7f0d0095;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int tick = 0x7f110000;

        private raw() {
        }
    }

    public static final class string {
        public static final int Privacy = 0x7f120000;
        public static final int Terms = 0x7f120001;
        public static final int app_name = 0x7f12001e;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_MahadevSattaMatka = 0x7f130227;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;

        private xml() {
        }
    }
}
