/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.home.tools

class ToolsHolder
