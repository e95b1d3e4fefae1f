/*
 * Declaration order matters because Logger compares ordinals, so a new level must go in rank
 * order.
 */
package com.valberix.go.common.utils.logs;

/**
 * Log levels, lowest first. Logger prints a message when its level is at or above the set one.
 */
public enum LoggerLevel {
    D,
    E
}
