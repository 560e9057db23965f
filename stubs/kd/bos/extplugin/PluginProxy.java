package kd.bos.extplugin;

import java.util.*;
import java.util.function.*;

/** Stand-in for the platform's extension proxy: the default, then what ServiceLoader finds. */
public class PluginProxy<T> {
	private final List<T> plugins = new ArrayList<>();

	public static <T> PluginProxy<T> create(T defaultPlugin, Class<T> type, String extensionPoint, Object filter) {
		PluginProxy<T> proxy = new PluginProxy<>();
		proxy.plugins.add(defaultPlugin);
		ServiceLoader.load(type).forEach(proxy.plugins::add);
		return proxy;
	}

	public void callAfter(Function<T, ?> call) { plugins.forEach(call::apply); }
}
