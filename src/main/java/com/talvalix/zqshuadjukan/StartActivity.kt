/*
 * Runs the launch screen. init shows a privacy agreement dialog until the "isAgree" flag is
 * stored; otherwise it starts the ad SDKs. initAdSdks sets up TTAdSdk, DJXSdk and the oaid lookup.
 * showSplashAd, called from AdConfigCallback, stores the agree flag and builds one SplashAdHolder
 * per activity. When the splash state is positive, it also loads an ATSplashAd sized to the
 * screen. It then posts a DelayedStep with the holder to run after 3000 ms, and onDestroy clears
 * the ad's listeners.
 */
package com.talvalix.zqshuadjukan

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.misc.AdConfigUtils
import app.ads.log.AdSourceLogger
import agreement.AgreementClickListener
import agreement.AgreementClickSpan
import callback.DefaultCallback
import com.anythink.splashad.api.ATSplashAd
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.umeng.commonsdk.UMConfigure
import com.talvalix.zqshuadjukan.base.activity.BaseBindActivity
import com.talvalix.zqshuadjukan.databinding.ActivityStartBinding
import app.reader.AgreementDialog
import prefs.PreferenceUtils
import render.NativeAdRender
import sdk.DJXRouter
import sdk.PrivacyController
import sdk.PrivacyCustomController
import sdk.SdkStartCallback
import app.splash.SplashAdHolder
import app.splash.SplashExListener
import app.task.DelayedStep
import startup.ApplicationInitializer
import app.stats.AdLogUtils
import app.util.DispatchWrapper

/**
 * 启动页面：隐私协议弹窗、广告SDK初始化和开屏广告
 */

class StartActivity : BaseBindActivity<ActivityStartBinding>(){
    /**
     * Created by showSplashAd and read there and in onDestroy. It is null until the first
     * showSplashAd call.
     */
    var splashHelper: SplashAdHolder? = null

    // 协议弹窗对象
    var agreementDialog: AgreementDialog? = null

    companion object{
        // 默认
        const val DEFAULT_STATE = 0
        // 显示开屏广告
        @JvmStatic
        fun showSplashAd(activity: StartActivity) {
            // The holder is built, and ApplicationInitializer run, only on the first call for this
            // activity. Later calls reuse the holder.
            if (activity.splashHelper == null) {
                val holder = SplashAdHolder()
                holder.startActivity = activity
                ApplicationInitializer.init(LCAppcation.instance)
                activity.splashHelper = holder
            }

            // Storing "isAgree" here is what makes init skip the agreement dialog on later
            // launches.
            PreferenceUtils.setFlag("isAgree")
            // A splash state of zero or less skips loading, but the delayed step below still runs.
            if (AdConfigUtils.getSplashState() > 0) {
                val resources = LCAppcation.instance.getResources()
                val configuration = resources.getConfiguration()
                val displayMetrics = LCAppcation.instance.getResources().getDisplayMetrics()
                val width: Int
                val height: Int
                val orientation = configuration.orientation
                // The ad area takes 85% of one side. On a 1080x2400 portrait screen that gives
                // 1080 by 2040; in landscape the width is cut instead.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    width = (displayMetrics.widthPixels * 0.85).toInt()
                    height = displayMetrics.heightPixels
                } else {
                    width = displayMetrics.widthPixels
                    height = (displayMetrics.heightPixels * 0.85).toInt()
                }

                val exListener = SplashExListener(1)
                val activity1 = activity.splashHelper?.startActivity
                // The ad is bound to the activity stored in the holder. The last argument is the
                // fetch timeout in milliseconds.
                activity.splashHelper!!.splashAd = ATSplashAd(
                    activity1,
                    "YOUR_PLACEMENT_ID",
                    exListener,
                    5000
                )
                // The computed size is passed as local extras so the ad is requested at that width
                // and height.
                val localExtra = HashMap<String?, Any?>()
                localExtra.put("key_width", width)
                localExtra.put("key_height", height)
                activity.splashHelper!!.splashAd!!.setLocalExtra(localExtra)
                activity.splashHelper!!.splashAd!!.setAdSourceStatusListener(AdSourceLogger())
                activity.splashHelper!!.splashAd!!.setAdRevenueListener(
                    DefaultCallback(
                        17
                    )
                )

                val splashAd = activity.splashHelper!!.splashAd
                // A NativeAdRender holding the application context is attached before loadAd, so
                // native sources are drawn through it.
                if (splashAd != null) {
                    val renderer = NativeAdRender()
                    renderer.context = activity1!!.getApplicationContext()
                    splashAd.setNativeAdCustomRender(renderer)
                    activity.splashHelper!!.splashAd!!.loadAd()
                }

                // 检查广告状态
                if (activity.splashHelper!!.splashAd!!.checkAdStatus().isReady()) {
                    Log.i("SplashAdShowUtils", "SplashAd is ready to show.")
                } else {
                    Log.i("SplashAdShowUtils", "SplashAd isn't ready to show.")
                }

                // The cache check only logs. It prints the count (0 when the list is null), then
                // one detail entry per cached ad through AdLogUtils.
                val validAdCachelst = activity.splashHelper!!.splashAd!!.checkValidAdCaches()
                Log.i(
                    "SplashAdShowUtils",
                    "Valid Cahce size:" + if (validAdCachelst == null) 0 else validAdCachelst.size
                )
                if (validAdCachelst != null) {
                    for (atTopAdInfo in validAdCachelst) {
                        val sb2 = StringBuilder()
                        sb2.append("\nCahce detail:")
                        AdLogUtils.log(atTopAdInfo, sb2, "SplashAdShowUtils")
                    }
                }
            }

            // 3秒后交给开屏广告对象处理
            Handler().postDelayed(
                DelayedStep(activity.splashHelper, 23),
                3000
            )
        }
    }

    /**
     * Reads the stored agreement flag, defaulting to false, to choose between starting the SDKs
     * directly and showing the dialog.
     */
    override fun init() {
        // 偏好设置是否同意
        val isAgree = PreferenceUtils.get(false,"isAgree") as Boolean
        if (isAgree) {
            initAdSdks()
        } else {
            // 展示确认弹窗
            if (agreementDialog == null) {
                // The dialog is built only once per activity and kept in agreementDialog, so a
                // second init call just shows it again.
                val dialogHolder = AgreementDialog(11, false)
                dialogHolder.activity = this
                val dialog = Dialog(this)
                dialogHolder.dialog = dialog
                var window: Window? =
                    dialog.getWindow() // 获取dialog实例window
                // Window setup uses wrap-content size, centered placement and a transparent
                // background, so only the inflated layout is drawn.
                if (window != null) {
                    val layoutParams = window.attributes
                    window.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val lp = layoutParams
                    lp.gravity = Gravity.CENTER // 设置居中
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window.setAttributes(lp)
                }
                // 跟随宽高自定义界面
                dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null))
                // 弹窗确认按钮
                val appConfirmTV: QMUIRoundButton? =
                    dialog.findViewById(R.id.app_confirm_tv)
                // 弹窗标题
                val appTitleTV: TextView? =
                    dialog.findViewById(R.id.app_title_tv)
                // 弹窗内容
                val messageTv = dialog.findViewById<TextView>(R.id.message_tv)!!
                messageTv.setLineSpacing(8f, 1f) //行间距
                // LinkMovementMethod lets the click spans appended below receive taps.
                messageTv.setMovementMethod(LinkMovementMethod.getInstance())
                messageTv.setText("欢迎使用" + LCAppcation.appName + "，我们非常重视您的隐私和个人信息保护。在您使用" + LCAppcation.appName + "前，请认真阅读")
                // 添加用户协议链接信息
                val privacyTV = SpannableString("《用户协议》")
                val privacyClickSpan = AgreementClickSpan(dialogHolder, "《用户协议》")
                // The span covers indices 0 to 6, the full length of the six-character bracketed
                // title.
                privacyTV.setSpan(privacyClickSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                messageTv.append(privacyTV)
                messageTv.append("和")
                // 添加隐私政策链接信息
                val policyTV = SpannableString("《隐私政策》")
                val policyClickSpan = AgreementClickSpan(dialogHolder, "《隐私政策》")
                policyTV.setSpan(policyClickSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                messageTv.append(policyTV)
                messageTv.append("，其中的条款对应用获取的信息用途进行详细的说明，以便于您了解数据收集于传输的安全性和可靠性。" +
                        "您同意并接受全部条款后，即可使用" + LCAppcation.appName + "的完整功能。")
                // 标题和确认按钮的点击事件
                appTitleTV!!.setOnClickListener(
                    AgreementClickListener(
                        dialogHolder,
                        0
                    )
                )
                // The confirm button gets action 1 and the title gets action 0; the listener tells
                // them apart by that number.
                appConfirmTV!!.setOnClickListener(
                    AgreementClickListener(
                        dialogHolder,
                        1
                    )
                )
                // Stored before showing, so later init calls reuse this holder.
                agreementDialog = dialogHolder
                // 赋值对象
                dialogHolder.listener = DispatchWrapper(this,4)
            }
            (agreementDialog!!.dialog as Dialog?)?.show()
        }
    }

    //广告SDK初始化
    fun initAdSdks() {

        // Configures TTAdSdk with mediation on and PrivacyCustomController for privacy settings.
        // Its start result goes through SdkStartCallback to AdSdkInitCallback, which starts
        // DJXSdk.
        val config = TTAdConfig.Builder() // 应用 id
            .appId("YOUR_SITE_ID") // 应用名称
            .appName(LCAppcation.appName)  // 标题栏主题
            .titleBarTheme(1)  // 设置是否允许sdk展示通知栏提示
            .allowShowNotify(true)  // 支持多进程
            .supportMultiProcess(true) // 启用聚合
            .useMediation(true)
            .debug(false) //隐私合规设置
            .customController(PrivacyCustomController())
            .build()

        TTAdSdk.init(LCAppcation.appInstance, config)
        TTAdSdk.start(SdkStartCallback(AdSdkInitCallback()))
        // DJXSdk is configured and initialised here, but it is started only after the ad SDK
        // reports success in AdSdkInitCallback.
        val config1 = DJXSdkConfig.Builder()
            .debug(true)
            .newUser(false)
            .build()
        config1.setPrivacyController(PrivacyController())
        config1.setRouter(DJXRouter())
        DJXSdk.init(LCAppcation.appInstance, "SDK_Setting_YOUR_SITE_ID.json", config1)
        // The oaid lookup result is delivered to OaidListener, which holds this activity.
        UMConfigure.getOaid(this, OaidListener(this))
    }


    override fun onDestroy() {
        // Listeners are cleared before destruction so the ad no longer calls back into objects
        // tied to this activity.
        if (splashHelper != null && splashHelper!!.splashAd != null) {
            splashHelper!!.splashAd!!.setAdListener(null)
            splashHelper!!.splashAd!!.setAdDownloadListener(null)
            splashHelper!!.splashAd!!.setAdSourceStatusListener(null)
            splashHelper!!.splashAd!!.setAdMultipleLoadedListener(null)
        }
        super.onDestroy()
    }

}
