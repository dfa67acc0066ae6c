package stubserver;

/** The stub server's answers for the sales and purchase carts, computed from stub-data.json and the request. */
final class CartRoutes {

    static void register(StubServer stub) {
    }
}
