/* Stand-in for the game's pay switch server: serves POST /charge/judgeIfBlack.htm on 127.0.0.1,
   prints each posted body and answers "0". Start: java -cp target/classes com.poxiao.server.PaySwitchServer [port] */
package com.poxiao.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tbu.androidtools.ugly.http.PoxiaoHttpUtil;

import java.io.IOException;
import java.net.InetSocketAddress;

public class PaySwitchServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/charge/judgeIfBlack.htm", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				System.out.println(new String(PoxiaoHttpUtil.input2byte(exchange.getRequestBody()), "UTF-8"));
				byte[] answer = "0".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			}
		});
		server.start();
		System.out.println("pay switch server: http://127.0.0.1:" + port + "/charge/judgeIfBlack.htm");
	}
}
