package stubserver;

/** The stub server's answers for the parts catalogue: manufacturers' authority, brand and series filters, part search, image groups, parts of an image, part details, computed from stub-data.json and the request. */
final class PartRoutes {

    static void register(StubServer stub) {
    }
}
