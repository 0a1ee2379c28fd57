// Stand-in for the app's HTTP backend (not available here): VIP, diamonds, orders, gifts, verification.
package backend

fun Router.payEndpoints() {
}
