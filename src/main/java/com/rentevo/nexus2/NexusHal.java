/*
 * Holds only static integer constants: event type codes, key codes, and small state values for
 * SMS, call, Rentevo-Live and in-app purchase handling. There are no methods and no mutable state,
 * so code elsewhere compares the integers it receives against these fields. The small state values
 * 0, 1 and 2 repeat across groups, so a number must be read together with the group it came from.
 */
package com.rentevo.nexus2;

public class NexusHal
{

    /* constant for NexusHal.java */
    /* Nexus Event Type */
    public static final int NEXUS_EMPTY_EVENT = -1;
    /**
     * These event codes start at 31, directly above the MH_ event range of 1 to 30, so the two
     * sets never collide. They occupy 31-36, 41-45, 50-51, 60-61 and 100, and the numbers between
     * these blocks are left unused.
     */
    public static final int NEXUS_KEY_PRESS_RELEASE = 31;
	public static final int NEXUS_IAP_PURCHASE_EVENT = 32;
	public static final int NEXUS_IAP_ERROR_EVENT = 33;
	public static final int NEXUS_IAP_REFUND_EVENT = 34;
	public static final int NEXUS_IAP_ERROR_LOG_EVENT = 35;
	public static final int NEXUS_RENTEVO_LIVE_EVENT = 36;
    /**
     * Declared ahead of the 41-45 gesture block although numerically larger; source order carries
     * no meaning in this class.
     */
    public static final int NEXUS_EDITTEXT_EDITOR_CLOSE = 50;
    public static final int NEXUS_EDITNUMBER_EDITOR_CLOSE = 51;
    public static final int NEXUS_GESTURE_FLING_RTOL_EVENT = 41;
	public static final int NEXUS_GESTURE_FLING_LTOR_EVENT = 42;
	public static final int NEXUS_GESTURE_FLING_BTOT_EVENT = 43;
	public static final int NEXUS_GESTURE_FLING_TTOB_EVENT = 44;
	public static final int NEXUS_GESTURE_DOUBLE_TAB_EVENT = 45;
	public static final int NEXUS_PROJECTN_AD_BANNER = 100;
	public static final int NEXUS_CPI_GIFT_EVENT = 60;
	public static final int NEXUS_CPI_GIFT_FAIL_EVENT = 61;

    /**
     * MH_ event codes fill every integer from 1 to 30 with no gaps, but not in declaration order:
     * exit is 1, while 29 and 30 are declared between 15 and 16.
     */
    public static final int MH_KEY_PRESSEVENT = 2;
    public static final int MH_KEY_RELEASEEVENT = 3;
    public static final int MH_KEY_REPEATEVENT = 4;
    public static final int MH_TIMER_EVENT = 5;
    public static final int MH_SMS_EVENT = 6;
    public static final int MH_CALL_EVENT = 7;
    public static final int MH_ANN_EVENT = 8;
    public static final int MH_NETWORK_EVENT = 9;
    public static final int MH_SERIAL_EVENT = 10;
    public static final int MH_MEDIA_EVENT = 11;
    public static final int MH_FOREG_EVENT = 12;
    public static final int MH_BACKG_EVENT = 13;
    public static final int MH_MSGBOX_EVENT = 14;
    public static final int MH_IODEVICE_EVENT = 15;
    public static final int MH_EXTMEM_EVENT = 29;
    public static final int MH_WCDMA_CDMA_EVENT = 30;
    public static final int MH_WCDMA_NETWORK_EVENT = 16;
    public static final int MH_SMSPUSH_EVENT = 17;
    public static final int MH_SIP_EVENT = 18;
    public static final int MH_GPS_EVENT = 19;
    public static final int MH_REMOTE_KEY_PRESSEVENT = 20;
    public static final int MH_REMOTE_KEY_RELEASEEVENT = 21;
    public static final int MH_REMOTE_KEY_REPEATEVENT = 22;
    
    /**
     * Pointer events form the contiguous run 23-27.
     */
    public static final int MH_POINTER_PRESSEVENT = 23;
    public static final int MH_POINTER_RELEASEEVENT = 24;
    public static final int MH_POINTER_MOVEEVENT = 25;
    public static final int MH_POINTER_DBLCLKEVENT = 26;
    public static final int MH_POINTER_REPEATEVENT = 27;
    
    public static final int MH_LCD_EVENT = 28;
    public static final int MH_EXIT_EVENT = 1;
    
    /**
     * Key codes fall into three ranges. Non-character keys are negative, from -1 to -21, and no
     * constant uses -9. Digit, star and pound keys equal their character's ASCII code. K0-K9
     * occupy 100-109, and zero means no key.
     */
    public static final int MH_KEY_INVALID=0;
    public static final int MH_KEY_UP=-1;                /*!< Up arrow key */
    public static final int MH_KEY_DOWN=-2;              /*!< Down arrow key */
    public static final int MH_KEY_LEFT=-3;              /*!< Left arrow key */
    public static final int MH_KEY_RIGHT=-4;             /*!< Right arrow key */
    public static final int MH_KEY_SELECT=-5;            /*!< Select key */
    public static final int MH_KEY_SOFT1 =-6;             /*!< Soft key 1 */
    public static final int MH_KEY_SOFT2=-7;             /*!< Soft key 2 */
    public static final int MH_KEY_SOFT3=-8;             /*!< Soft key 3 */
    public static final int MH_KEY_SEND=-10;             /*!< Send key */
    public static final int MH_KEY_END=-11;              /*!< End key */
    public static final int MH_KEY_POWER=-12;            /*!< Power key */
    /**
     * Wheel and flip pairs are numbered so that the up variant has the lower value: WHEELUP is -20
     * and WHEELDOWN is -19, FLIPUP is -18 and FLIPDOWN is -17.
     */
    public static final int MH_KEY_WHEELUP=-20;            /*!< Wheel up */
    public static final int MH_KEY_WHEELDOWN=-19;            /*!< Wheel down */
    public static final int MH_KEY_SIDE_UP=-13;               /*!< Side Up key */
    public static final int MH_KEY_SIDE_DOWN=-14;             /*!< Side Down key */
    public static final int MH_KEY_SIDE_SEL=-15;              /*!< Side Sel key */
    public static final int MH_KEY_CLEAR=-16;            /*!< Clear key */
    public static final int MH_KEY_FLIPUP=-18;           /*!< Flip Up */
    public static final int MH_KEY_FLIPDOWN=-17;          /*!< Flip Down */
    /**
     * Each digit key's value is its ASCII code, so subtracting MH_KEY_0 gives the digit: MH_KEY_7
     * - MH_KEY_0 = 0x37 - 0x30 = 7.
     */
    public static final int MH_KEY_0=0x30;                /*!< '0' key */
    public static final int MH_KEY_1=0x31;                /*!< '1' key */
    public static final int MH_KEY_2=0x32;                /*!< '2' key */
    public static final int MH_KEY_3=0x33;                /*!< '3' key */
    public static final int MH_KEY_4=0x34;                /*!< '4' key */
    public static final int MH_KEY_5=0x35;                /*!< '5' key */
    public static final int MH_KEY_6=0x36;                /*!< '6' key */
    public static final int MH_KEY_7=0x37;                /*!< '7' key */
    public static final int MH_KEY_8=0x38;                /*!< '8' key */
    public static final int MH_KEY_9=0x39;                /*!< '9' key */
    public static final int MH_KEY_ASTERISK=0x2A;         /*!< '*' key */
    public static final int MH_KEY_POUND =0x23;           /*!< '#' key */
    public static final int MH_KEY_F    =-21;           /*!< No mapping key */
    /**
     * K0-K9 run from 100 to 109, apart from the ASCII digit codes 48-57. The same subtraction
     * gives the index: MH_KEY_K5 - MH_KEY_K0 = 105 - 100 = 5.
     */
    public static final int MH_KEY_K0=100;
    public static final int MH_KEY_K1=101;
    public static final int MH_KEY_K2=102;
    public static final int MH_KEY_K3=103;
    public static final int MH_KEY_K4=104;
    public static final int MH_KEY_K5=105;
    public static final int MH_KEY_K6=106;
    public static final int MH_KEY_K7=107;
    public static final int MH_KEY_K8=108;
    public static final int MH_KEY_K9=109;
	
    /* SMS event state */
	public static final int MH_SMSEV_NEW=0;
	/**
	 * The values in this and the following groups restart at 0 or 1, overlapping each other and
	 * MH_KEY_INVALID, so each is meaningful only within its own group.
	 */
	public static final int MH_SMSEV_SEND_NOTIFY=1;
	
	/* MH Parameter Call event*/
	public static final int MH_CALLEV_INCOMMING = 0;
	public static final int MH_CALLEV_NOTIFY = 1;
	
	/* Rentevo-Live Info Mode */
	public static final int RENTEVO_LIVE_NEED_LOGIN = 0;
	public static final int RENTEVO_lIVE_LOGINED = 1;
	
	/* InApp mode value */
	public static final int IAP_ACK_OK = 1;
	public static final int IAP_SAVE = 2;
	

}
