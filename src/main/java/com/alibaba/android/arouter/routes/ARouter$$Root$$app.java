package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route root, in the form ARouter's annotation processor writes: every route group is
 * served by ARouter$$Group$$app.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        for (String group : ARouter$$Group$$app.groups()) {
            routes.put(group, ARouter$$Group$$app.class);
        }
    }
}
