// Stand-in for the location API's Criteria: what a caller asks of a location provider (the head unit has one).
package javax.microedition.location;

/**
 * Empty, unlike JSR-179's Criteria, which holds accuracy, cost and power settings.
 */
public class Criteria {
}
