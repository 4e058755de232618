/*
 * Returns a fixed URL string for a JSON scores endpoint with client query parameters.
 */
package android;

public class Advs {

	public static String ad() 
	{
		String url = "http://www.scores.example/live_scores.json?"
						+"client_id=YOUR_CLIENT_ID"
						+"&client_secret=YOUR_CLIENT_SECRET";
		return url;
	}

}
