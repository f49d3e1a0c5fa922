/*
 * A class with no members; its instances carry no data.
 */
package tracking

class EventTracker
