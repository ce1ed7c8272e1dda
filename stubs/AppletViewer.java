// Stand-in for the applet's host (browser plug-in or applet viewer), which Java 17 lacks.
// Run: java -cp target/classes stubs/AppletViewer.java CLASS WIDTH HEIGHT name=value...
import java.applet.*;
import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.net.*;
import java.util.*;

public class AppletViewer implements AppletStub, AppletContext {
    Map<String,String> params = new HashMap<>();

    public static void main( String[] args ) throws Exception {
        AppletViewer viewer = new AppletViewer();
        for ( int i = 3; i < args.length; i++ ) {
            String[] pair = args[i].split( "=", 2 );
            viewer.params.put( pair[0], pair[1] );
        }
        Applet applet = (Applet)Class.forName( args[0] ).getConstructor().newInstance();
        applet.setStub( viewer );
        applet.setPreferredSize( new Dimension( Integer.parseInt( args[1] ), Integer.parseInt( args[2] ) ) );
        Frame frame = new Frame( args[0] );
        frame.add( applet );
        frame.pack();
        frame.addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e ) { System.exit( 0 ); }
        } );
        applet.init();
        applet.start();
        frame.setVisible( true );
    }

    public URL getDocumentBase() {
        try { return new File( "." ).toURI().toURL(); } catch ( MalformedURLException e ) { throw new RuntimeException( e ); }
    }
    public URL getCodeBase() { return getDocumentBase(); }
    public String getParameter( String name ) { return params.get( name ); }
    public AppletContext getAppletContext() { return this; }
    public Image getImage( URL url ) { return Toolkit.getDefaultToolkit().getImage( url ); }
    /**
     * Always true here, even before start() runs, whereas a browser host reports an applet active
     * only from just before start until stop.
     */
    public boolean isActive() { return true; }
    /**
     * Resize requests are ignored, so the size stays as set from the command line.
     */
    public void appletResize( int width, int height ) { }
    public AudioClip getAudioClip( URL url ) { return null; }
    public Applet getApplet( String name ) { return null; }
    public Enumeration<Applet> getApplets() { return null; }
    public void showDocument( URL url ) { }
    public void showDocument( URL url, String target ) { }
    public void showStatus( String status ) { }
    public void setStream( String key, InputStream stream ) { }
    public InputStream getStream( String key ) { return null; }
    public Iterator<String> getStreamKeys() { return null; }
}
