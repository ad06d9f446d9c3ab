/*
 * Stand-in for MongoDB: starts de.bwaldvogel's mongo-java-server (an in-memory server of the
 * MongoDB wire protocol) on 127.0.0.1 and the given port (default 27017). Data live while it runs.
 * Run with the test classpath, as README shows.
 */
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoServerLauncher {
  public static void main(String[] args) throws InterruptedException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
    MongoServer server = new MongoServer(new MemoryBackend());
    server.bind("127.0.0.1", port);
    System.out.println("MongoDB stand-in listening on port " + port);
    Thread.currentThread().join();
  }
}
