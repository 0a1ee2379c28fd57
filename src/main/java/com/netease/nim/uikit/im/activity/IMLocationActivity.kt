/*
 * Shows one fixed location on an Amap 2D MapView, with a pin and an open info window. A button
 * passes the same point and title to GaodeUtil.navigation. The MapView must receive the activity's
 * lifecycle. Its onCreate is called in initUI, before the map is read. The onResume, onPause,
 * onSaveInstanceState and onDestroy overrides pass the matching calls on. The marker stores title
 * as its snippet, and the custom info window reads it back from there.
 */
package com.netease.nim.uikit.im.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.netease.nim.uikit.R
import com.netease.nim.uikit.databinding.ActivityImLocationBinding
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick

class IMLocationActivity : ViewBindingActivity<ActivityImLocationBinding>() {
    @Autowired
    @JvmField
    var latitude = 0.0

    @Autowired
    @JvmField
    var longitude = 0.0

    @Autowired
    @JvmField
    var title = ""

    @Autowired
    @JvmField
    var snippet = ""


    override fun getViewBinding(layoutInflater: LayoutInflater): ActivityImLocationBinding {
        return ActivityImLocationBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initUI(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The MapView is released after the base class has finished its own teardown.
        mBinding.mapLocation.onDestroy()
    }


    override fun initData() {
    }


    override fun onResume() {
        super.onResume()
        mBinding.mapLocation.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapLocation.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapLocation.onSaveInstanceState(outState)
    }

    /**
     * 初始化UI
     */
    private fun initUI(savedInstanceState: Bundle?) {
        // This must run before mapLocation.map is read below, or the map is not yet set up for
        // use.
        mBinding.mapLocation.onCreate(savedInstanceState)
        mBinding.btnBack.fastClick {
            onBackPressed()
        }
        mBinding.imgNavigation.fastClick {
            GaodeUtil.navigation(this, title, LatLng(latitude, longitude))
        }
        mBinding.tvTitle.text = title
        mBinding.tvSnippet.text = snippet
        val aMap = mBinding.mapLocation.map
        // This turns off the device-location layer, so only the passed point is shown.
        aMap.isMyLocationEnabled = false
        // 更新地图视角至设定的经纬度
        val cp = CameraPosition(
            LatLng(latitude, longitude), 18f, 30f,
            0f
        )
        // The camera is placed at the point with zoom 18, tilt 30 degrees and bearing 0, with no
        // animation.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp))
        // 定制Marker点击弹框的内容
        aMap.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            // A non-null view here replaces the whole info window frame, so getInfoContents is
            // never used.
            override fun getInfoWindow(p0: Marker?): View? {
                val infoWindow =
                    LayoutInflater.from(this@IMLocationActivity).inflate(R.layout.window_location_info, null)
                render(infoWindow, p0)
                return infoWindow
            }

            override fun getInfoContents(p0: Marker?): View? {
                return null
            }
        })

        // The snippet is given title, not the snippet field, so the popup repeats the title while
        // tvSnippet shows the snippet text.
        val markerOptions = MarkerOptions().position(LatLng(latitude, longitude))
            .snippet(title)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin))
        val marker = aMap.addMarker(markerOptions)
        // This opens the info window at once, without waiting for a tap on the marker.
        marker.showInfoWindow()
    }

    private fun render(view: View, marker: Marker?) {
        // The marker may be null, and then the text is set to null, which clears it.
        view.findViewById<TextView>(R.id.tv_content).text = marker?.snippet
    }
}
