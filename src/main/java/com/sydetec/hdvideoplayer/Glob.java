/*
 * Holds app-wide mutable static state plus constant tables describing companion apps. The int and
 * String fields are plain public statics with no accessors, so any class can read or overwrite
 * them, and the values last as long as the process keeps the class loaded. The arrays form two
 * groups of index-aligned tables. One is a short group of eight entries built from local
 * drawables. The other is a longer group of remote logo URLs, names and store URLs, whose name
 * table Grid_Adapter reads directly by grid position.
 */
package com.sydetec.hdvideoplayer;

/**
 * Every member is static, so callers reach them through the class name, as Grid_Adapter does with
 * Glob.allappname1[position]. Nothing here is synchronized, so writes from different threads are
 * not coordinated.
 */
public class Glob {
	/**
	 * Explicitly starts at 0. Because it is static, a value written by one screen is still there
	 * when another screen reads it, until the process ends and the initializer runs again.
	 */
	public static int slideshow = 0;
	/**
	 * Starts at 0 and, like slideshow, keeps whatever value was last written for the life of the
	 * process.
	 */
	public static int stopsongstop = 0;
	/**
	 * Has no initializer, so Java gives it 0 when the class loads; the explicit "= 0" on nearby
	 * fields makes no difference to their starting value.
	 */
	public static int repeatesong;
	/**
	 * Same zero default as repeatesong; the two are independent fields and writing one leaves the
	 * other unchanged.
	 */
	public static int repeatesongall;

	/**
	 * Also defaults to 0 under Java's field initialization rules.
	 */
	public static int unhidealllayout;

	/**
	 * Starts at 0 and has no guard around it, so any class may change it at any time.
	 */
	public static int twobuttonclick = 0;

	/**
	 * Starts at 0 and is separate from repeatesong; changing one does not update the other.
	 */
	public static int repeatebuttonclick = 0;
	/**
	 * Separate from repeatesongall in the same way, with the same 0 start.
	 */
	public static int repeateallbuttonclick = 0;

	/**
	 * Defaults to 0 until some caller assigns it.
	 */
	public static int totalsongnextprevise;
	/**
	 * The only int here that starts at 1 rather than 0, so code that tests it before any write
	 * sees 1.
	 */
	public static int activitycall = 1;

	/**
	 * Defaults to null, not an empty string; calling a String method on it before any assignment
	 * throws a NullPointerException.
	 */
	public static String albumname;

	/**
	 * One declaration creates two independent int fields, both defaulting to 0.
	 */
	public static int columeindex, musiccolumeindex;

	/**
	 * Despite the name, it holds a complete store listing URL for this app rather than a bare
	 * package id, so anything reading it gets a full https address.
	 */
	public static String package_name ="https://play.google.com/store/apps/details?id=com.sydetec.hdvideoplayer";

	/**
	 * Initialized to empty rather than null, so String methods can be called on it before any
	 * assignment.
	 */
	public static String mainvideopath = "";
	/**
	 * Kept separate from mainvideopath, with the same empty starting value.
	 */
	public static String musicmainvideopath = "";

	/**
	 * Eight drawable resource ids compiled into the app, so these logos show without network
	 * access. Entry i lines up with appdisc[i], appurl1[i] and appname1[i]; for example, index 0
	 * is the total video converter logo, description, URL and name. Reordering one of the four
	 * arrays without the others mismatches them.
	 */
	public static int[] applogo1 = { R.drawable.logo_totalvideoconverter_128,
			R.drawable.logo_videomaker_128, R.drawable.logo_videomixer_128,
			R.drawable.logo_audioconverter_128,
			R.drawable.logo_videoeditor_128, R.drawable.logo_bettaryreminder_128,
			R.drawable.logo_sudoku_128,
			R.drawable.logo_mp3cutter_128 };

	/**
	 * Descriptions for the same eight apps, in the same order as applogo1. The trailing comma
	 * after the last entry is legal Java and adds no element.
	 */
	public static String[] appdisc = { "The Best Video Converter App in android market to convert videos in all format of your own choice.",
			"Video Maker Pro is application for creating video from Images and Music",
			"Video Mixer provide a facility for changing Music of any videos",
			"The Audio Converter is a simple and handy tool that allows you to convert audio files in FLAC, ACC, OGG, MP3, 3GP, AMR formats to uncompressed WAV files",
			"Video Editor is a Free professional video editor app for your android devices",
			"Battery Reminder application reminds you with sound, vibration or toast when the battery is fully charged",
			"Sudoku is a logic-based, combinatorial number-placement puzzle game",
			"Cut the best part of your MP3 song and use it as your ringtone, notification, alarm, or music", };

	/**
	 * Store URLs for the eight apps, index-aligned with appname1; index 1 is the video maker
	 * listing, matching "Video Maker pro" there. The blank line and trailing comma add no entry.
	 */
	public static String[] appurl1 = {
			"https://play.google.com/store/apps/details?id=com.sydetec.totalvideoconverter",
			"https://play.google.com/store/apps/details?id=com.sydetec.videomaker",
			"https://play.google.com/store/apps/details?id=com.sydetec.mixvideoaudio",
			"https://play.google.com/store/apps/details?id=com.sydetec.audioconverter",
			"https://play.google.com/store/apps/details?id=com.sydetec.videoeditor",
			"https://play.google.com/store/apps/details?id=com.sydetec.batteryreminder",
			"https://play.google.com/store/apps/details?id=com.sydetec.osudoku",
			"https://play.google.com/store/apps/details?id=com.sydetec.mp3cutter",

	};

	/**
	 * Display names that complete the four-array group; with eight entries in each, any index from
	 * 0 to 7 is valid in all four arrays.
	 */
	public static String[] appname1 = { "Total Video Converter",
			"Video Maker pro", "Audio Video Mixer", "Audio Converter",
			"Video Editor", "Battery Reminder", "Sudoku Master", "MP3 Cutter"};

	/**
	 * Names for the full app grid. allappname1, allapplogourl and appurl are parallel: entry i in
	 * each is the same app, so all three must keep equal length and order. Grid_Adapter reads this
	 * array by grid position, so it must have at least as many entries as the list the adapter is
	 * given.
	 */
	public static String[] allappname1 = { "Total Video Converter",
			"Battery Reminder", "Video Maker Pro", "Audio Converter",
			"Sudoku Master", "Best Video Player", "Navaratri Special",
			"Natural Photo","God Mantra", "Video Editor",
			"Beach Photo", "Video Splitter", "WiFi Hacker", "Video Mute",
			"Balloon Photo", "Crack Screen", "Famous Photo", "MP3 Cutter",
			"Flash Alert", "Wedding Photo", "Call Recoder", "Video Convertor",
			"Photo Editor", "Video Locker", "Mood Scanner",
			"Video Compressor", "Video Cutter", "Video Mixer",
			"Body Tempresture", "Electeric Screen", "Animal Voice",
			"Face Changer", "BackGround Changer", "Mirror Photo",
			"Love Calculator", "MP3 Compressor", "Blood Pressure",
			"Photo Collage", "Photo Mixer", "Photo Shap",
			"Love Locket", "Anniversary", "Birthday Photo",
			"Whatusp Status", "Best Quotes", "Status Collection", "Flower Photo",
			"T-Shirt Photo", "Vehicle Photo", "Yoga Tips", "Bimari Uochar", "Health Tips",
			"Goggle Photo", "Rain Photo","Heart Memorable","Gharelu Upchar"
			,"God Wallpaper", "Gujarati Upchar", "Profile Photo","Janmashtami Photo","Cut Paste","Independace Day",
		"Patidar Anamat","Rakhi Photo","Ganesh Photo","Indian Clock Wallpaper"
	}  ;



	/**
	 * Remote logo images fetched over the network at display time, each an https address of a PNG
	 * or JPG. A broken address only shows up when the image is loaded, not at build time. Order
	 * matches allappname1; for example, index 5 is the video player logo beside "Best Video
	 * Player".
	 */
	public static String[] allapplogourl = {
		"https://dl.dropboxusercontent.com/s/xnuzefontj82bya/logo_totalvideoconverter_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/wsg7l0p3irw94a9/logo_bettery_reminder.png?dl=0",
		"https://dl.dropboxusercontent.com/s/2dqqbbpqdi2t1v5/logo_videomaker_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/p6p0alx4c6r5ogy/logo_audioconverter_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/zecfv2nc4zgi2e8/logo_sudoku_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/q9jpoztlkdlurfc/logo_hdvideoplayer_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/rnt0ufnrc01a327/logo_navratrispecial_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/vnirrcfedoznjw5/logo_nature_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/xr7enh2fwsb1wk7/logo_godmantra_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/w871phbckxirc1q/logo_videoeditor_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/yobbyavu7z85j9z/logo_beach_photo_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/7win7big1dizzef/logo_videosplit_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/pglabqi6eq23syl/logo_wifi_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/i66iidype8ql5tv/logo_videomute_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/0bmictur8icfgau/logo_ballonphotoframe_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/ivaqc45umso0itw/logo_crackscreen_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/zjmcxynr7wwravq/logo_famousphoto_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/ygsf9vd0h1npm0n/logo_mp3cutter_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/2ps1tdty370w5hs/logo_flash_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/5xvovohqhkei35x/logo_weedingphoto_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/av1yue1462cgc98/logo_callrecoder_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/o4l5lgoiyi2fdt7/logo_videoconverter_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/f7byq4jkjk4ta6p/logo_photoeditor_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/lqa0pgms7mk4481/logo_videolocker_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/jgqn3v4adr0cpl1/logo_moodscanner_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/3ql2wd4sp21l86x/logo_videocompress_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/plm1xkphdublsr7/logo_videocutter_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/pwcwxb60hzxhujg/logo_videomixer_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/x4tgswsewiqqoyf/logo_bodytempressure_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/0rcalf14jqge2j5/logo_electricscreen_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/7jt75yl558xxq91/logo_animalvoice_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/mehoishx56m0nq0/logo_facechager_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/s256wnubkchquqb/logo_backgroundeditor_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/b95mjsrwxl8dcvn/logo_mirror_photo.png?dl=0",
		"https://dl.dropboxusercontent.com/s/cdqoast82ma1ulj/logo_lovecalci_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/loi8vqxakxjdsg0/logo_mp3compressor_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/u3imrjfm9rlcsex/logo_bloodpressure_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/ufddkv45pvmb0aw/logo_collage_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/4fhhfd3iddnhnlo/logo_photomixer_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/0qohi9aij1554gt/logo_photoshape_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/mxwweu4q4wduq3x/logo_lovelocker_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/svkfd0au6x6c722/logo_annivesaryphoto_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/ormtjwdvgdkuo12/logo_bdayphoto_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/umgk2nmki8trj02/logo_whatsapp_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/qsmspqg57b949zh/logo_quptes_128.jpg?dl=0",
		"https://dl.dropboxusercontent.com/s/09r2egzr76f4epd/logo_statuforwhatsapp_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/ckd0l8c83acuxlj/logo_flowerphoto_frame_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/q0whjbt52xhdu1w/logo_tshirtphotoframe_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/4h3khciwpllqsrl/logo_vehicle_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/4q0c6nynol86dh1/logo_yogatips_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/h7n7p9amp4ab3zx/logo_bimari_upachar.png?dl=0",
		"https://dl.dropboxusercontent.com/s/wz9e5whzn8y5jz5/logo_health_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/aisvl1q0aj0zbqn/logo_gogglephotoframe_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/o8eaajxs3lu2dh8/logo_rainphotoframe_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/risb482el7tjf6q/logo_heart_memarable_photo_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/rcra7ocuik5o54q/logo_gharelu_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/9guo1sk269lxdyn/logo_god_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/5ad9mjhporfoxrd/logo_gujaratiupachar.png?dl=0",
		"https://dl.dropboxusercontent.com/s/q1wx43dcezzx92v/logo_profilephotomaker_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/l4epg8ue43fhxy2/logo_janmastmi_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/ztd545tdm10zrdr/logo_cutpaste_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/ctkh8bbnpzoim3n/logo_independancephoto_128_.png?dl=0",
		"https://dl.dropboxusercontent.com/s/r6ne6zh53clanai/logo_patidar_anamat_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/e8pwhytbcvlxipo/logo_rakhiphoto_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/q3j6kzfunm6mmki/logo_ganeshohoto_128.png?dl=0",
		"https://dl.dropboxusercontent.com/s/d1kt78abtt0rf20/logo_indianflagliveclock_128.png?dl=0",
	};

	/**
	 * Store listing URLs in the same order as allappname1; index 0 is the total video converter
	 * listing beside "Total Video Converter". One entry uses a different package prefix from the
	 * rest, so the entries cannot be rebuilt from a shared prefix plus a name.
	 */
	public static String[] appurl = {
			"https://play.google.com/store/apps/details?id=com.sydetec.totalvideoconverter",
			"https://play.google.com/store/apps/details?id=com.sydetec.batteryreminder",
			"https://play.google.com/store/apps/details?id=com.sydetec.videomaker",
			"https://play.google.com/store/apps/details?id=com.sydetec.audioconverter",
			"https://play.google.com/store/apps/details?id=com.sydetec.osudoku",
			"https://play.google.com/store/apps/details?id=com.sydetec.bestvideoplayer",
			"https://play.google.com/store/apps/details?id=com.sydetec.navratriphoto",
			"https://play.google.com/store/apps/details?id=com.sydetec.naturephoto",
			"https://play.google.com/store/apps/details?id=com.sydetec.godmantra",
			"https://play.google.com/store/apps/details?id=com.sydetec.videoeditor",
			"https://play.google.com/store/apps/details?id=com.sydetec.beachphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.videosplitter",
			"https://play.google.com/store/apps/details?id=com.sydetec.wifipasswordhacker",
			"https://play.google.com/store/apps/details?id=com.sydetec.videomute",
			"https://play.google.com/store/apps/details?id=com.sydetec.balloonphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.crackscreen",
			"https://play.google.com/store/apps/details?id=com.sydetec.famousphotoframes",
			"https://play.google.com/store/apps/details?id=com.sydetec.mp3cutter",
			"https://play.google.com/store/apps/details?id=com.sydetec.flashoncallsms",
			"https://play.google.com/store/apps/details?id=com.sydetec.weddingphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.autocallrecorder",
			"https://play.google.com/store/apps/details?id=com.sydetec.hdvideoconverter",
			"https://play.google.com/store/apps/details?id=com.sydetec.smartphotoeditor",
			"https://play.google.com/store/apps/details?id=com.sydetec.webvideolocker",
			"https://play.google.com/store/apps/details?id=com.sydetec.moodscanner",
			"https://play.google.com/store/apps/details?id=com.sydetec.videocompressor",
			"https://play.google.com/store/apps/details?id=com.sydetec.hdvideocutter",
			"https://play.google.com/store/apps/details?id=com.sydetec.mixvideoaudio",
			"https://play.google.com/store/apps/details?id=com.sydetec.bodytempressure",
			"https://play.google.com/store/apps/details?id=com.sydetec.electricscreen",
			"https://play.google.com/store/apps/details?id=com.sydetec.webanimalvoice",
			"https://play.google.com/store/apps/details?id=com.sydetec.funnyfaceschanger",
			"https://play.google.com/store/apps/details?id=com.sydetec.backgroundchanger",
			"https://play.google.com/store/apps/details?id=com.sydetec.mirrorphotoeffect",
			"https://play.google.com/store/apps/details?id=com.sydetec.lovecalculator",
			"https://play.google.com/store/apps/details?id=com.sydetec.mp3compressor",
			"https://play.google.com/store/apps/details?id=com.sydetec.bloodpressure",
			"https://play.google.com/store/apps/details?id=com.sydetec.photocollagemaker",
			"https://play.google.com/store/apps/details?id=com.sydetec.photomixer",
			"https://play.google.com/store/apps/details?id=com.sydetec.photoshape",
			"https://play.google.com/store/apps/details?id=com.sydetec.lovelocket",
			"https://play.google.com/store/apps/details?id=com.sydetec.anniversaryphoto",
			"https://play.google.com/store/apps/details?id=com.sydetec.bdayphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.hindistatusapp",
			"https://play.google.com/store/apps/details?id=com.sydetec.quotes",
			"https://play.google.com/store/apps/details?id=com.webbsol.statuscollection",
			"https://play.google.com/store/apps/details?id=com.sydetec.flowerphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.tshirtphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.vehiclehoardingframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.yogatips",
			"https://play.google.com/store/apps/details?id=com.sydetec.bimariupachar",
			"https://play.google.com/store/apps/details?id=com.sydetec.healthtips",
			"https://play.google.com/store/apps/details?id=com.sydetec.gogglesphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.rainyphotoframess",
			"https://play.google.com/store/apps/details?id=com.sydetec.heartmemorablephoto",
			"https://play.google.com/store/apps/details?id=com.sydetec.ghareluupachar",
			"https://play.google.com/store/apps/details?id=com.sydetec.allgods",
			"https://play.google.com/store/apps/details?id=com.sydetec.gujaratiupachar",
			"https://play.google.com/store/apps/details?id=com.sydetec.webprofilephotomaker",
			"https://play.google.com/store/apps/details?id=com.sydetec.janmasthamiphoto",
			"https://play.google.com/store/apps/details?id=com.sydetec.cutpasteapp",
			"https://play.google.com/store/apps/details?id=com.sydetec.independancephoto",
			"https://play.google.com/store/apps/details?id=com.sydetec.patidaranamat",
			"https://play.google.com/store/apps/details?id=com.sydetec.rakhiphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.ganeshphoto",
			"https://play.google.com/store/apps/details?id=com.sydetec.indiaflaglivewall",

	};

}
