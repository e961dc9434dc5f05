/*
 * Shows one drama's detail page: a header with cover, title, status, description, episode strip
 * and favourite control sits above a three-column grid of recommended dramas loaded 20 per page.
 * initViewData parses the drama passed as JSON under "bean" and asks the SDK for its full record
 * through FetchDramaCallback. bindDetailViews then builds the header, adds it to gridAdapter and
 * starts the grid load, so drama and gridAdapter must already be set. Whether the description
 * block shows is stored per day in private preferences and tied to the shared AdQuota watch count,
 * and the page stays in the quota's listeners until onDestroy removes it.
 */
package com.talvalix.zqshuadjukan.ui.drama.activity

import android.content.Context.MODE_PRIVATE
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.gyf.immersionbar.ImmersionBar
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.activity.BaseListActivity
import com.talvalix.zqshuadjukan.databinding.ActivityDramaDetailBinding
import app.base.DensityUtil
import app.drama.DramaCardAdapter
import drama.detail.DramaDetailClickListener
import drama.detail.DramaWatchTimeListener
import drama.detail.FetchDramaCallback
import episode.EpisodeAdapter
import com.talvalix.zqshuadjukan.util.ImageLoader
import com.talvalix.zqshuadjukan.base.ItemClickLoadListener
import app.adapter.BaseDramaAdapter
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.talvalix.zqshuadjukan.util.DateFormatter
import app.ads.ui.AdQuota
import app.ads.ui.ExpandableTextRunnable
import java.text.SimpleDateFormat
import java.util.Date

class DramaDetailActivity : BaseListActivity<ActivityDramaDetailBinding>(), ItemClickLoadListener {
    /**
     * Kept so bindDetailViews can add the header to the same adapter the list uses.
     */
    var gridAdapter: DramaCardAdapter? = null
    var drama: DJXDrama? = null
    var favoriteIcon: ImageView? = null
    var favoriteCountView: TextView? = null
    var descriptionContainer: LinearLayout? = null
    /**
     * Whether the description is shown expanded; setDescription reads it and the expand callback
     * rewrites it before re-rendering.
     */
    var expanded: Boolean = false

    /**
     * The preferences file and its keys hold the last seen day and a flag that hides
     * descriptionContainer; the flag is cleared whenever the stored day differs from today.
     */
    val prefsName: String = "drama_task"
    val hideLineKey: String = "hide_line01"
    val taskDateKey: String = "task_date"

    override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        // The tapped drama is serialized to JSON under "bean", the same key initViewData parses,
        // and a new detail page is opened for it.
        val bean = adapter.data[position] as DJXDrama
        val bundle = Bundle()
        bundle.putString("bean", JSON.toJSONString(bean))
        toClass(DramaDetailActivity::class.java, bundle)
    }

    override fun getAdapter(): BaseDramaAdapter {
        gridAdapter = DramaCardAdapter(4)
        // The adapter reports taps back to onItemClick.
        gridAdapter!!.itemClickListener = this
        return gridAdapter!!
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Three columns per row.
        return GridLayoutManager(mContext, 3)
    }

    /**
     * The grid below the header: recommended dramas, 20 a page.
     */
    override fun onLoad(page: Int) {
        // The page index goes straight to the SDK; on success the list, which may be null, goes to
        // setListLoad, and on any error that page is marked failed.
        DJXSdk.service().requestAllDramaByRecommend(page, 20, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                setListLoad(page, data)
            }

            override fun onError(error: DJXError) {
                setListLoadFail(page)
            }
        })
    }

    override fun initViewData() {
        // Immersive status bar setup
        val barDelegate = ImmersionBar.with(this)
        barDelegate.j(mBinding.view)
        val barParams = barDelegate.x
        val previousValue = barParams.x
        barParams.w = true
        barParams.x = previousValue
        barDelegate.E = true
        barDelegate.i(false)
        barDelegate.e()

        val extras = intent.extras
        // The launching intent must carry extras with a non-empty "bean"; with no extras, or an
        // empty string that leaves drama null, the !! calls here and below throw.
        val dramaJson = extras!!.getString("bean")
        drama =
            if (TextUtils.isEmpty(dramaJson)) null else JSON.parseObject<DJXDrama?>(
                dramaJson,
                DJXDrama::class.java
            )
        // Only the id is used from the passed copy; the full record comes back through
        // FetchDramaCallback.
        DJXSdk.service().requestDrama(listOf(drama!!.id), FetchDramaCallback(this))
    }


    override fun onDestroy() {
        // Removal finds the entry by equality with a fresh listener built over the same quota and
        // activity, the same way the contains check in bindDetailViews matches it.
        super.onDestroy()
        // Leaves the shared quota's listeners, which bindDetailViews joined.
        AdQuota.instance.listeners.remove(DramaWatchTimeListener(AdQuota.instance, this))
    }

    /**
     * Picks the filled or empty favourite icon from drama.isFavor; drama must be set, and a
     * missing icon view is skipped.
     */
    fun refreshFavoriteIcon() {
        if (drama!!.isFavor) {
            if (favoriteIcon != null) {
                favoriteIcon!!.setImageResource(R.mipmap.ic_fav)
            }
        } else {
            if (favoriteIcon != null) {
                favoriteIcon!!.setImageResource(R.mipmap.ic_fav_un)
            }
        }
    }

    /**
     * Puts the drama's description into tvDesc, or empty text when desc is null or empty. The text
     * is first set with no line limit, and then an ExpandableTextRunnable is posted with the
     * current expanded state and the black_font colour. When the runnable reports a new state, the
     * callback stores it and calls setDescription again, so each toggle re-renders from scratch.
     */
    fun setDescription(tvDesc: TextView) {
        val text = drama!!.desc
        val themeColor = resources.getColor(R.color.black_font)

        // Read before the callback can change expanded, so the runnable gets the state in force
        // for this render.
        val wasExpanded = expanded
        val callback = ExpandableTextRunnable.Callback { newState: Boolean? ->
            expanded = newState!!
            setDescription(tvDesc)
        }
        if (text == null || text.length == 0) {
            tvDesc.setText("")
        } else {
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance())
            tvDesc.setHighlightColor(Color.TRANSPARENT)
            // Clears any line limit left by an earlier render so the text is laid out in full
            // before the runnable runs.
            tvDesc.setMaxLines(Int.MAX_VALUE)
            tvDesc.setText(text)
            // post puts the runnable on the view's message queue, so it runs after this call
            // returns rather than inline.
            tvDesc.post(
                ExpandableTextRunnable(
                    tvDesc,
                    text,
                    callback,
                    wasExpanded, themeColor
                )
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun bindDetailViews(activity: DramaDetailActivity) {
            val inflater = LayoutInflater.from(activity)
            val header = inflater.inflate(
                R.layout.head_drama_detail,
                activity.recyclerView,
                false
            )

            val ivCover = header.findViewById<ImageView>(R.id.iv_cover)
            val tvTitle = header.findViewById<TextView>(R.id.tv_title)
            val tvStatus = header.findViewById<TextView>(R.id.tv_status)
            val tvUpdateTime = header.findViewById<TextView>(R.id.tv_update_time)
            val tvDesc = header.findViewById<TextView>(R.id.tv_desc)
            val tvEpisodeCount = header.findViewById<TextView>(R.id.tv_episode_count)
            val rvEpisodes = header.findViewById<RecyclerView>(R.id.rv_episodes)
            activity.descriptionContainer = header.findViewById<LinearLayout>(R.id.descriptionContainer)
            activity.favoriteIcon = header.findViewById<ImageView>(R.id.iv_favorite)
            activity.favoriteCountView = header.findViewById<TextView>(R.id.tv_favorite_count)
            val tvType = header.findViewById<TextView>(R.id.tv_type)
            val tvDescription = header.findViewById<TextView>(R.id.tv_description)

            val context = LCAppcation.appInstance;
            ImageLoader.load(context, activity.drama!!.coverImage, ivCover, 5)
            // createTime is treated as seconds; multiplying by 1000 gives the milliseconds Date
            // expects, and the result is formatted as a day in DateFormatter.timeZone.
            val createDate = Date(activity.drama!!.createTime * 1000L)
            val createDateFormat = SimpleDateFormat("yyyy-MM-dd")
            createDateFormat.timeZone = DateFormatter.timeZone
            tvUpdateTime.setText(createDateFormat.format(createDate))
            if (activity.favoriteCountView != null) {
                activity.favoriteCountView!!.setText(activity.drama!!.favoriteCount.toString())
            }
            tvEpisodeCount.setText("选集(" + activity.drama!!.total + "集)")
            tvTitle.setText(activity.drama!!.title)
            // Status 0 gets the finished suffix and any other value gets the ongoing one; both
            // start with the total episode count.
            if (activity.drama!!.status == 0) {
                tvStatus.setText("全" + activity.drama!!.total + "集" + "·已完结")
            } else {
                tvStatus.setText("全" + activity.drama!!.total + "集" + "·未完结")
            }
            tvType.setText(activity.drama!!.type)
            activity.setDescription(tvDescription)

            rvEpisodes.setLayoutManager(
                LinearLayoutManager(
                    activity, LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            val coverImage = activity.drama!!.coverImage
            val episodeAdapter = EpisodeAdapter(R.layout.item_episode, null)
            episodeAdapter.coverImage = coverImage
            rvEpisodes.setAdapter(episodeAdapter)

            // One item per episode, with values from 0 to total − 1; a total of 0 leaves the strip
            // empty.
            val list: MutableList<Int> = ArrayList()
            for (i in 0..<activity.drama!!.total) {
                list.add(i)
            }
            episodeAdapter.setList(list)
            episodeAdapter.itemClickListener = object : ItemClickLoadListener {
                override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
                    val bundle = Bundle()
                    bundle.putLong("id", activity.drama!!.id)
                    // Positions start at 0 but the player takes an index starting at 1: the third
                    // chip, at position 2, sends index 3.
                    bundle.putInt("index", position + 1)
                    activity.toClass(DramaDetailPlayActivity::class.java, bundle)
                }
            }

            // The header is added before initLoadData so it sits above the first page of grid
            // results.
            activity.gridAdapter!!.addHeaderView(header)

            activity.initLoadData()


            // An index above 1 shows the continue label; 1 or less shows the start label.
            if (activity.drama!!.index > 1) {
                activity.mBinding.tvPlay.setText("继续播放")
            } else {
                activity.mBinding.tvPlay.setText("开始播放")
            }
            // The second argument tells the shared listener which control was hit: 0 for the play
            // button, 1 for the description, 2 for the favourite icon.
            activity.mBinding.flPlay.setOnClickListener(
                DramaDetailClickListener(activity, 0)
            )
            tvDesc.setOnClickListener(
                DramaDetailClickListener(
                    activity,
                    1
                )
            )
            activity.refreshFavoriteIcon()
            if (activity.favoriteIcon != null) {
                activity.favoriteIcon!!.setOnClickListener(
                    DramaDetailClickListener(activity, 2)
                )
            }

            // Moves the title bar's left view 10dp in from the edge.
            val layoutParams = activity.mBinding.titleView.getLeftView().getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.setMargins(DensityUtil.dp(10f), 0, 0, 0)
            activity.mBinding.titleView.getLeftView().setLayoutParams(layoutParams)

            val prefs = activity.getSharedPreferences(activity.prefsName, MODE_PRIVATE)

            val currentDateFormat = SimpleDateFormat("yyyy-MM-dd")
            currentDateFormat.timeZone = DateFormatter.timeZone
            val currentDate = currentDateFormat.format(Date(System.currentTimeMillis()));
            // With no stored date, the default never equals a formatted day, so the first visit
            // stores today's date and clears the flag.
            val savedDate = activity.getSharedPreferences(activity.prefsName, MODE_PRIVATE)
                .getString(activity.taskDateKey, "");
            val todayFormat = SimpleDateFormat("yyyy-MM-dd")
            todayFormat.timeZone = DateFormatter.timeZone
            val isSameDay = savedDate == todayFormat.format(Date(System.currentTimeMillis()))
            // On a new day, store the date and reset the hidden-line flag
            if (!isSameDay) {
                // apply updates the in-memory preferences at once, so the reads below already see
                // these values while the disk write happens later.
                prefs.edit().putString(activity.taskDateKey, currentDate).apply();
                prefs.edit().putBoolean(activity.hideLineKey, false).apply();
            }

            val quota = AdQuota.instance
            // Integer division turns todayCount into whole minutes for comparison with
            // THRESHOLD_MINUTES: 1799 gives 29 and 1800 gives 30. Reaching the threshold sets the
            // hide flag, which stays true for the rest of the day because only a date change
            // clears it.
            if (quota.todayCount / 60 >= DramaWatchTimeListener.THRESHOLD_MINUTES) {
                activity.getSharedPreferences(activity.prefsName, MODE_PRIVATE)
                    .edit().putBoolean(activity.hideLineKey, true).apply();
                if (activity.descriptionContainer != null) {
                    activity.descriptionContainer!!.setVisibility(View.GONE)
                }
            } else {
                // Below the threshold the stored flag decides, so a block hidden earlier today
                // stays hidden.
                val hideLine01 = prefs.getBoolean(activity.hideLineKey, false)
                if (activity.descriptionContainer != null) {
                    activity.descriptionContainer!!.setVisibility(if (hideLine01) View.GONE else View.VISIBLE)
                }
            }

            val listener = DramaWatchTimeListener(quota, activity)
            val listeners = quota.listeners
            // Added only when no equal listener is present, so building the header again does not
            // register a duplicate.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }
}
