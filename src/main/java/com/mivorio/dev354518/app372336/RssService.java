/*
 * Downloads and parses one feed per intent on the IntentService worker thread and hands the parsed
 * content to a FeedSaver for the channel id in the extras. Each request broadcasts FEED_STARTING,
 * fetches the URL with Apache HttpClient, unwraps gzip bodies, picks element rules for the feed
 * format and runs a FeedReader under FeedReader.lock. Errors become toasts posted to a handler
 * made on the main thread, and a static fetch counter decides when FEED_PROCESSED is broadcast.
 */
package com.mivorio.dev354518.app372336;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.feed.parser.FeedParseException;
import com.feed.parser.FeedReader;
import com.feed.parser.rules.ElementRule;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;

public class RssService extends IntentService
{
	/**
	 * Static so onDestroy can reach the reader of the fetch in progress; it is set just before
	 * parsing and cleared when the intent ends.
	 */
	private static FeedReader sharedParser = null;
	/**
	 * Raised before each fetch and lowered after it; FEED_PROCESSED goes out only when it is back
	 * at zero.
	 */
	private static int activeFetchCount = 0;
	
	/**
	 * Bundle.getLong gives 0 for a missing CHANNEL_ID, so -1 lasts only until the first intent
	 * with extras.
	 */
	private long channelId = -1;
	private String url = "";
	
	private WeakReference handlerRef = null;
	private Handler handler = null;
	private FeedSaver feedSaver = null;
	private final FeedParserRunner feedParserRunner = new FeedParserRunner();
	
	public RssService()
	{
		super("RssService");
	}

	/**
	 * Shows msg as a toast through the handler made in onCreate, which the service holds for its
	 * whole life.
	 */
	private void postMessage(String msg)
	{
		if (handlerRef != null)
		{
			Handler handler = (Handler)handlerRef.get();
			if (handler != null)
			{
				handler.post(new ErrorToastRunnable(this, msg));
			}
		}
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		// Services run onCreate on the main thread, so this handler uses the main looper and
		// toasts posted from onHandleIntent's worker thread show on the UI thread.
		handler = new Handler();
		handlerRef = new WeakReference(handler);
	}
	
	@Override
	public void onDestroy()
	{
		if (sharedParser != null)
		{
			sharedParser.stop();
			sharedParser = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onHandleIntent(Intent intent)
	{
		// An intent without extras does nothing: no broadcast, no fetch, no counter change.
		Bundle extras = intent.getExtras();
		// Cleared so an earlier intent's URL is never reused; getString can still leave it null
		// when the URL extra is absent.
		url = "";
		if (extras != null)
		{
			channelId = extras.getLong("CHANNEL_ID");
			url = extras.getString("URL");
			boolean mediaSupport = extras.getBoolean("MEDIA_SUPPORT");
			boolean flickrActivity = extras.getBoolean("FLICKR_ACTIVITY", false);
			boolean videoActivity = extras.getBoolean("YOU_TUBE_FEED", false);
			
			// Video feeds are parsed without the media flag; the FeedSaver still gets media support for them.
			if (videoActivity) {
				mediaSupport = false;	
			}
			
			Intent statusIntent = new Intent();
			statusIntent.setAction("com.mivorio.dev354518.app372336.intent.action.FEED_STARTING");
			statusIntent.addCategory(Intent.CATEGORY_DEFAULT);
			statusIntent.putExtra("URL", url);
			statusIntent.putExtra("STARTING", true);
			
			sendBroadcast(statusIntent);
			
			++activeFetchCount;
			
			// The Flickr path uses one media-enabled RSS rule with no format sniffing and no
			// FeedFilterInputStream; its FeedSaver always gets media support and no Pinterest
			// flag.
			if (flickrActivity)
			{
				ContentResolver contentResolver = getContentResolver();
				
				feedSaver = new FeedSaver(contentResolver, this.channelId, true, false);
				System.setProperty("httpclient.useragent", "com.mivorio.dev354518.app372336");
				HttpClient client = new DefaultHttpClient();
				
				HttpParams params = client.getParams();
				try
				{
					HttpGet getRequest = new HttpGet(url);
					// The socket read timeout is 10000 ms. Redirects are followed to the feed.
					params.setParameter(CoreConnectionPNames.SO_TIMEOUT, new Integer(10000));
					HttpClientParams.setRedirecting(params, true);
					HttpResponse response = client.execute(getRequest);
					InputStream inputStream = response.getEntity().getContent();
					
					Header contentEncoding = response.getFirstHeader("Content-Encoding");
			        // Only gzip is unwrapped; any other Content-Encoding reaches the parser as
			        // sent.
			        if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip"))
			        {
			        	inputStream = new GZIPInputStream(inputStream);
			        }
					
					PushbackInputStream pistream = null;
					try
					{
						pistream = new PushbackInputStream(inputStream, 1024);	
						
						// Rules are built and the reader assigned and run while holding
						// FeedReader.lock, so parses that take this lock never overlap.
						synchronized(FeedReader.lock)
						{
							ElementRule[] parsers;
							ArrayList<ElementRule> parserList = new ArrayList<ElementRule>();
							
							feedParserRunner.addParser(parserList, new RssFeedParser(true), true, false, false);

							parsers = parserList.toArray(new ElementRule[parserList.size()]);
							
							sharedParser = new FeedReader(parsers);
							
							sharedParser.parse(pistream, feedSaver);
						}
					} catch (FeedParseException pe) {
						// Parse errors, and any other exception thrown inside the parse, show a toast.
						postMessage(this.getString(R.string.error_parsing_xml));
					} catch (Exception e) {
						postMessage(this.getString(R.string.error_parsing_xml));
					} finally {
						// Closing the pushback stream also closes the stream it wraps before
						// inputStream is closed; an IOException here reaches the outer catch and
						// is shown as its message.
						if (pistream != null) {
							pistream.close();
						}
						inputStream.close();
					}	
				}
				catch (UnknownHostException uhe)
				{
					postMessage(this.getString(R.string.unable_to_resolve_host));
				}
				catch (IOException io)
				{
					postMessage(io.getMessage());
				}
				catch (IllegalArgumentException ae)
				{
					postMessage(ae.getMessage());
				}
				catch (IllegalStateException ise)
				{
					postMessage(this.getString(R.string.invalid_url_unable_to_process_data));
				}
			}
			else 
			{
				ContentResolver contentResolver = getContentResolver();
				// Only a non-null, non-empty URL containing the Pinterest host sets this.
				boolean pinterest = url != null && !url.equals("") && url.contains("www.pinterest.com");
				
				feedSaver = new FeedSaver(contentResolver, this.channelId, mediaSupport || videoActivity, pinterest);
				System.setProperty("httpclient.useragent", "Mozilla/5.0 (com.mivorio.dev354518.app372336)");
				HttpClient client = new DefaultHttpClient();
				
				HttpParams params = client.getParams();
				try
				{
					HttpGet getRequest = new HttpGet(url);
					params.setParameter(CoreConnectionPNames.SO_TIMEOUT, new Integer(10000));
					params.setParameter(CoreProtocolPNames.USER_AGENT, "Mozilla/5.0 (com.mivorio.dev354518.app372336)");
					HttpClientParams.setRedirecting(params, true);
					HttpResponse response = client.execute(getRequest);
					InputStream inputStream = response.getEntity().getContent();
					
					Header contentEncoding = response.getFirstHeader("Content-Encoding");
			        if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip"))
			        {
			        	inputStream = new GZIPInputStream(inputStream);
			        }
					
					PushbackInputStream pistream = null;
					try
					{
						// The start of the document is read to detect the feed format and then pushed back
						// so that the parser sees the whole document.
						final int bytesAtATime = 1024;
						// Sniffing reads through FeedFilterInputStream, so detection sees the
						// filtered bytes, not the raw response.
						pistream = new PushbackInputStream(new FeedFilterInputStream(inputStream), bytesAtATime);
							
						boolean bRDF = false;
						boolean bAtom = false;
						boolean bRSS2 = false;
						
						final byte[] bytes = new byte[1024];
				        // A single read returns up to 1024 bytes, fewer, or -1 at end of stream;
				        // the string covers the whole buffer, so the checks see only what this
				        // read filled.
				        int amountRead = pistream.read(bytes);
				        String firstBits = new String(bytes);
				        bRDF = firstBits.contains("<rdf:RDF");
				        bAtom = firstBits.contains("<feed");
				        bRSS2 = firstBits.contains("<rss");

				        // Only the bytes read are pushed back, and they always fit the 1024-byte
				        // buffer; e.g. a 300-byte read unreads bytes 0 to 299 so the parser starts
				        // at the first byte.
				        if (amountRead > 0) {
				        	pistream.unread(bytes, 0, amountRead);
				        }
				        
				        // No marker found: Atom and RSS rules are both added so either format can
				        // still parse.
				        if (!bRDF && !bAtom && !bRSS2) {
				        	bAtom = true;
				        	bRSS2 = true;
					    }

				        ArrayList<ElementRule> parserList = new ArrayList<ElementRule>();
				        ElementRule[] parsers;
						
						synchronized(FeedReader.lock)
						{
							// Several rules can apply, added in RDF, RSS, Atom order; e.g. a start
							// holding only "<rss" gives one RSS rule, while one with "<rdf:RDF"
							// and "<rss" gives three rules.
							if (bRDF)
							{
								RdfFeedParser rdfFeedParser = new RdfFeedParser();
								RdfItemParser rdfItemParser = new RdfItemParser();
								feedParserRunner.addParser(parserList, rdfFeedParser, mediaSupport, videoActivity, true);
								feedParserRunner.addParser(parserList, rdfItemParser, mediaSupport, videoActivity, true);
							}
							
							if (bRSS2)
							{
								RssFeedParser rssFeedParser = new RssFeedParser(mediaSupport);
								feedParserRunner.addParser(parserList, rssFeedParser, mediaSupport, videoActivity, true);
							}
							
							if (bAtom)
							{
								AtomFeedParser atomFeedParser = new AtomFeedParser();
								feedParserRunner.addParser(parserList, atomFeedParser, mediaSupport, videoActivity, true);
							}

							parsers = parserList.toArray(new ElementRule[parserList.size()]);

							sharedParser = new FeedReader(parsers);

							sharedParser.parse(pistream, feedSaver);
						}
					} catch (FeedParseException pe) {
						postMessage(this.getString(R.string.error_parsing_xml));
					} catch (Exception e) {
						postMessage(this.getString(R.string.error_parsing_xml));
					} finally {
						if (pistream != null) {
							pistream.close();
						}
						inputStream.close();
					}	
				}
				catch (UnknownHostException uhe)
				{
					postMessage(this.getString(R.string.unable_to_resolve_host));
				}
				catch (IOException io)
				{
					postMessage(io.getMessage());
				}
				catch (IllegalArgumentException ae)
				{
					postMessage(ae.getMessage());
				}
				catch (IllegalStateException ise)
				{
					postMessage(this.getString(R.string.invalid_url_unable_to_process_data));
				}
			}
						
			// Reached after either path once the fetch ends or its error is caught.
			--activeFetchCount;
			if (activeFetchCount == 0)
			{
				Intent processedIntent = new Intent();
				processedIntent.setAction("com.mivorio.dev354518.app372336.intent.action.FEED_PROCESSED");
				processedIntent.addCategory(Intent.CATEGORY_DEFAULT);
				processedIntent.putExtra("URL", url);
				processedIntent.putExtra("STARTING", false);
				
				sendBroadcast(processedIntent);
			}
			
			// Cleared after each intent so onDestroy has nothing to stop once the parse is done.
			if (sharedParser != null)
			{
				sharedParser = null;
			}			
		}
	}
}
