package ru.zallenia.samthepostman.lifecycle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class GameTimer {
	public Date elapsed;
	private SimpleDateFormat timeFormat;

	public GameTimer() {
		super();
		// Date(0) holds a duration, not a moment. "mm" wraps at an hour: 3,725,000 ms prints
		// "02:05".
		elapsed = new Date(0);
		timeFormat = new SimpleDateFormat("mm:ss");
		// The date holds a duration, so it must not be shifted by the local time zone
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public final void reset() {
		elapsed.setTime(0);
	}

	@Override
	public final String toString() {
		return timeFormat.format(elapsed);
	}
}
