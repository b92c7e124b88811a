// Stand-in for the warranty web service that the app queries, which can't be reached here.
// Run from the project's folder: java stubs/WarrantyService.java [port]. It prints its port, looks the
// ?imei= up in stubs/warranty.csv (imei,model,factory date,warranty end date) and answers in the
// service's JSON shape, with the dates in ms since 1970; an unknown IMEI gets no data.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

public class WarrantyService
{
	public static void main(String[] args) throws Exception
	{
		Map<String, String> answers = new HashMap<>();
		for(String line : Files.readAllLines(Path.of("stubs", "warranty.csv")))
		{
			String[] fields = line.split(",");
			answers.put(fields[0], String.format("{\"modleName\":\"%s\",\"factoryDate\":{\"time\":%d},\"activationDate\":{\"time\":%d}}",
					fields[1], millis(fields[2]), millis(fields[3])));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 0), 0);
		server.createContext("/api/phoneservice/", exchange ->
		{
			String query = String.valueOf(exchange.getRequestURI().getQuery());
			byte[] body = ("{\"data\":{\"data\":" + answers.getOrDefault(query.replaceFirst("^imei=", ""), "null") + "}}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try(OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		System.out.println(server.getAddress().getPort());
	}

	static long millis(String date)
	{
		return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}
