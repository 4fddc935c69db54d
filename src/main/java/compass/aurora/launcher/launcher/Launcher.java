/*
 * Starts a client applet from the command line. It reads the app name, server URL and optional
 * flags, can extract updater.jar from a zip beside the launcher jar, and reflectively instantiates
 * the applet class from a client jar in that same directory. For an https server URL it opens a
 * connection with encoded credentials. The applet is then put in a frame, given a stub built from
 * the server URL, initialised on the calling thread and started on its own thread.
 */
package compass.aurora.launcher.launcher;

import compass.aurora.launcher.updater.CredentialsEncoder;
import compass.aurora.launcher.updater.HttpsClient;
import compass.aurora.launcher.updater.Logger;

import java.applet.Applet;
import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JFrame;

import org.apache.commons.lang3.StringUtils;

public class Launcher {
	
	private static final String noZipCheckParam = "nozipcheck";
	private static final String sslTrustParam = "ssltrust";
	
	private static void printNotification() {
		Logger.log("USAGE:\n" +
				"java -jar launcher.jar app url [nozipcheck] [ssltrust]\n" +
				"\n" + 
				"EXAMPLES:\n" + 
				"java -jar launcher.jar manager4 https://test.server.example/\n" +
				"OR WITH ARCHIVE CHECKING FOR NEW UPDATER.JAR" +
				"java -jar launcher.jar manager4 https://test.server.example/ nozipcheck\n");
	}
	
	public static void main(String[] args) {
		if (args.length < 2) {
			Logger.log("ERROR: Too few parameters!\n");
			printNotification();
			return;
		}
		
		Object finalInstance = null;
		String app = args[0];
		String serverUrl = args[1];
		String appNameForUpdater = null;
		boolean zipCheck = true;
		boolean sslTrustParamValue = false;
		
		// Every argument is scanned, including the two positional ones, so the flags may appear in
		// any order.
		parametersLoop:
		for (int i = 0; i < args.length; i++) {			
			if (args[i].equalsIgnoreCase(noZipCheckParam)) {
				zipCheck = false;
				continue parametersLoop;
			}
			
			if (args[i].equalsIgnoreCase(sslTrustParam)) {
				sslTrustParamValue = true;
				continue parametersLoop;
			}
			
			// the value follows the flag as the next argument
			if(args[i].trim().equalsIgnoreCase("--appnameforupdater")) {
				++i;
				appNameForUpdater = args[i].trim();
			}
				
		}
		
		// Without the option, the updater name is the full app name, taken here before app is
		// shortened further down.
		if(appNameForUpdater == null || appNameForUpdater.isEmpty()) {
			appNameForUpdater = app;
		}
		
		Logger.redirectOutAndErr(app);
		printArgs(args);
		Logger.log("Server url: " + serverUrl);
		
		final String UI_PACKAGE_ROOT_NEW = "compass.aurora.client.newui.";
		String newUIClassName = "";
		// Only names ending in 4, such as manager4, pass; any other name prints usage and returns.
		if (!app.endsWith("4")) {
			Logger.log("Old client isn't supported!\n");
			printNotification();
			return;
		}
		
		try {
			String jarFileLocation = Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
			// Cuts the path at the last slash, so /opt/aurora/launcher.jar becomes /opt/aurora.
			int lastSeparator = jarFileLocation.lastIndexOf('/');
			
			if (lastSeparator != -1) {
				jarFileLocation = jarFileLocation.substring(0, lastSeparator);
			}
			
			// For app manager4 this opens manager4.zip in that directory and extracts updater.jar
			// next to it.
			if (zipCheck)
				extractFileFromArchive(jarFileLocation, app + ".zip", "updater.jar");
			
			// For manager4 the client classes are loaded from atlas_manager4.jar.
			URL u1 = new File(jarFileLocation + File.separator + "atlas" + "_" + app + ".jar").toURI().toURL();
			URL[] urls = {u1};
			URLClassLoader ucl = new URLClassLoader(urls);
			
			// Drops the trailing 4, so manager4 becomes manager; this shortened name is also what
			// the credentials encoder receives below.
			app = app.substring(0, app.length() - 1);

			Logger.log("Launching new client!");
			// For manager this yields compass.aurora.client.newui.manager.ManagerApplet.
			newUIClassName = UI_PACKAGE_ROOT_NEW + app + "." + StringUtils.capitalize(app) + "Applet";
			
			Class<?> loadClass = ucl.loadClass(newUIClassName);
			// The class needs a public no-argument constructor; any failure in this block leaves
			// finalInstance null.
			Constructor<?> declaredConstructor = loadClass.getConstructor();
			Object instance = declaredConstructor.newInstance();
			finalInstance = instance;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A connection is attempted only for https URLs, and the ssltrust flag is passed on to the
		// client.
		if(serverUrl.startsWith("https://")) {
			HttpsClient httpsClient = new HttpsClient(serverUrl, sslTrustParamValue);
			try {
				String credentials = CredentialsEncoder.getInstance(app, appNameForUpdater).getEncoding();
				httpsClient.createConnection(credentials);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (KeyManagementException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		
		JFrame frame = new JFrame("Aurora Launcher");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
		
		// The loaded class must be an AWT Component for this cast to hold.
		frame.add((Component) finalInstance);
		frame.pack();
		frame.setVisible(true);
		
		// The stub is attached before init, so while initialising the applet can already query its
		// document and code base, which are both the server URL.
		try {
			((Applet)finalInstance).setStub(new AppletStubImpl(serverUrl));
			((Applet)finalInstance).init();
			final Object applet = finalInstance;
			
			Runnable r = new Runnable() {
                    @Override
                    public void run() {                       
                       ((Applet)applet).start();
                    }
                };

            // start runs on its own thread so main returns once init finishes; errors from setStub
            // or init are logged.
            new Thread(r).start();
		} catch (Exception e) {
			Logger.log("Failed to initialize client: " + e);
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Scans every entry of directory/archiveName and copies each entry whose name equals file,
	 * ignoring case, into directory under the entry's own name, replacing any file there; a
	 * missing or unreadable archive is printed and nothing is extracted.
	 */
	public static void extractFileFromArchive(String directory, String archiveName, String file) {
		String filesList = directory + File.separator + archiveName;
		Logger.log("Opening archive: " + filesList);
        ZipFile zipFile = null;
        try {
        	zipFile = new ZipFile(filesList);
        	Enumeration<?> enu = zipFile.entries();
            while (enu.hasMoreElements()) {
            	ZipEntry zipEntry = (ZipEntry) enu.nextElement();

                String name = zipEntry.getName();
                long size = zipEntry.getSize();
                long compressedSize = zipEntry.getCompressedSize();
                
                if (name.equalsIgnoreCase(file)) {
                	Logger.log("Updater found! File name: " + name
                    + " | size: " + size
                    + " | compressed size: " + compressedSize);
                	
	                String destinationFilename = directory + File.separator + name;
	                
	                File destinationFile = new File(destinationFilename);
	                Logger.log("Destination file name: " + destinationFilename);
	                
	                InputStream is = zipFile.getInputStream(zipEntry);
	                FileOutputStream fos = new FileOutputStream(destinationFile);
	                byte[] buffer = new byte[1024];
	                int ch;
	                // read returns -1 at the end of the entry; each chunk of up to 1024 bytes is
	                // written as it is read.
	                while ((ch = is.read(buffer)) >= 0) {
	                	fos.write(buffer, 0, ch);
	                }
	                is.close();
	                fos.close();
                }
            }
            zipFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
        	// Closes the archive when an exception has skipped the close above.
        	if (zipFile != null) {
    			try {
    				zipFile.close();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
        }		
	}
	
	private static void printArgs(String[] args) {
		// A null array logs nothing, not even the header line.
		if(args == null) return;
		
		Logger.log("Running with parameters:");
		for(int i = 0; i < args.length; i++) {
			Logger.log("Param " + i + ": " + args[i]);
		}
	}
}
