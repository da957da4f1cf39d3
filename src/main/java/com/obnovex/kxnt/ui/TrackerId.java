/*
 * Names each analytics tracker; AnalyticsApp keeps one Tracker per constant.
 */
package com.obnovex.kxnt.ui;

/**
 * The analytics trackers the app sends to.
 */
public enum TrackerId {
	APP
}
