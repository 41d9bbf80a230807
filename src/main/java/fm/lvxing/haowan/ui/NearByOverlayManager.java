package fm.lvxing.haowan.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.overlayutil.OverlayManager;

import java.util.List;

class NearByOverlayManager extends OverlayManager {
    final NearByFragment fragment;

    NearByOverlayManager(NearByFragment fragment, BaiduMap baiduMap) {
        super(baiduMap);
        this.fragment = fragment;
    }

    public List<OverlayOptions> getOverlayOptions() {
        return fragment.visibleOverlays;
    }
}
