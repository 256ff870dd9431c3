package com.selvevik.game.api.common;

/**
 * The player's current game role, held by the channel helper.
 */
public class LHRole {
}
