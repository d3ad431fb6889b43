// Stand-in for DataTransport's WorkInitializer (not served).
package scheduling

/**
 * Has no members, unlike DataTransport's WorkInitializer, which reschedules stored contexts.
 */
class WorkInitializer
