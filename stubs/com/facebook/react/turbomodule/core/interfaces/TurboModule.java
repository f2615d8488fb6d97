// Stand-in for React Native's TurboModule marker: a module spec JavaScript may reach through JSI.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {}
