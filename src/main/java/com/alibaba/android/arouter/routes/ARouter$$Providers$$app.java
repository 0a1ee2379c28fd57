/*
 * Registers the single provider under the full name of the EnvironmentSwitchListener interface, so
 * a lookup by that interface reaches the same class, path and group the route table holds. Its
 * group "environment" is written out here rather than split from the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.weldaren.cpfate.module_login.listener.EnvironmentSwitchListener;

import java.util.Map;

/**
 * The app's providers by interface, in the form ARouter's annotation processor writes.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put(EnvironmentSwitchListener.class.getName(), RouteMeta.build(RouteType.PROVIDER,
                ARouter$$Group$$app.ENVIRONMENT_SWITCH, "/environment/switch/provider", "environment", null, -1, Integer.MIN_VALUE));
    }
}
