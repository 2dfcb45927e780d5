/*
 * Declares an empty final class with no members in this package.
 */
package prinefen.katakanibangbokurdistan.broadcastreceivers;

public final class BootCompletedBroadcastReceiver$$ExternalSyntheticBackport0 {
}
