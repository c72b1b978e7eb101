/*
 * Stand-in for Google Play games services (no registry serves it): sign-out, the current
 * player, and leaderboards that keep the best score submitted to each leaderboard id.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.Map;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
    public static final PlayersApi Players = new PlayersApi();

    public static final class GamesOptions {
    }

    public static final class Player {
        private final String displayName;

        Player(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    public static final class PlayersApi {
        public Player getCurrentPlayer(GoogleApiClient client) {
            return new Player(client.account.name);
        }
    }

    public static final class LeaderboardsApi {
        /** The best score per leaderboard id. */
        public final Map<String, Long> best = new HashMap<>();

        /**
         * Ignores the client and only stores the score locally, keeping the higher one, whereas
         * Play games services sends it to the server, where a leaderboard may rank lower scores
         * first.
         */
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long old = best.get(leaderboardId);
            if (old == null || score > old) {
                best.put(leaderboardId, score);
            }
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                    .putExtra("leaderboardId", leaderboardId);
        }
    }

    public static void signOut(GoogleApiClient client) {
        client.disconnect();
    }
}
