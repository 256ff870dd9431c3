/*
 * Receives the outcome of init as an LHResult; the tests read code 0 as success.
 */
package com.selvevik.game.api.connector;

import com.selvevik.game.api.common.LHResult;

/**
 * Tells the game how the channel SDK's initialisation ended.
 */
public interface IInitCallback {

	public void onFinished(LHResult result);
}
