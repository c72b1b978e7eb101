/*
 * Lists the calls the game makes for platform features: reporting level, times and score,
 * registering a Callback, sign-in state and player name, sign-out, leaderboard, achievements,
 * sharing and rating.
 */
package ru.zallenia.samthepostman.lifecycle;

public interface PlatformServices {

	public void setCallback(Callback callback);

	public void setLevel(int level);

	public void setTimeMillis(long millis);

	public void setScore(int score);

	public void setBestTimeMillis(long bestMillis);

	public void signOut();

	public void openLeaderboard();

	public void openAchievements();

	public void shareResult();

	public void rateGame();

	public boolean isSignedIn();

	public String getPlayerName();

}
