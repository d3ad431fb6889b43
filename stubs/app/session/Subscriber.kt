// Stand-in for Firebase Sessions' SessionSubscriber (not served).
package app.session

interface Subscriber
