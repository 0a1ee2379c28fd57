// Stand-in for MagicIndicator, which no package registry serves: the mark a CommonNavigator
// draws under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called after each layout with one entry per title, in navigator coordinates. */
    void onPositionDataProvide(List<PositionData> dataList);
}
