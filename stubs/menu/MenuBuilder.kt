// Stand-in for AppCompat's MenuBuilder (restricted to AppCompat).
package menu

class MenuBuilder
