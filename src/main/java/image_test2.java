import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

/**
 * Shows the "before" image over the "after" image up to the mouse x position.
 */
public class image_test2 extends Applet
   implements MouseListener, MouseMotionListener {

    Image _im = null;
    Image background_image = null;
    int im_height;
    int crop_x = 0;
    MediaTracker t;
    int applet_width,applet_height;
    int gc_counter=0;

    public void init() {
        // initialize the tracker, get before image and background image
        t = new MediaTracker(this);
        _im = getImage( getDocumentBase(),
            getParameter("before") );
        background_image = getImage( getDocumentBase(),
            getParameter("after") );

        // find the width and height of the applet
        Dimension size = getSize();
        applet_width = size.width;
        applet_height = size.height;

        // wait for the images to become available
        t.addImage(_im, 1);
        t.addImage(background_image, 2);
        try {
            t.waitForID(1);
            t.waitForID(2);
        } catch (InterruptedException e) { }

        // get height of the before image
        im_height = _im.getHeight( this );

        addMouseListener(this);
        addMouseMotionListener( this );
    }

    public void paint(Graphics g) {
        // Routes through update so that exposes also draw via the buffer without clearing.
        update(g);
    }

    // override update to draw through an off screen buffer
    // without clearing the applet first
    public void update(Graphics g) {
        // need 2D graphics
        Graphics2D g2 = (Graphics2D)g;

        // create off screen buffer image and graphics contexts
        BufferedImage bi = (BufferedImage)createImage( applet_width, applet_height );
        Graphics2D g2_1 = bi.createGraphics();

        // filter to crop image
        CropImageFilter filter = new CropImageFilter( 0, 0, crop_x, im_height );
        Image im = createImage( new FilteredImageSource( _im.getSource(), filter ) );
        // Registers under ID 1, so the wait below also covers the before image already tracked
        // there.
        t.addImage( im, 1 );

        // wait for the cropped image to become available
        try {
            t.waitForID(1);
        } catch (InterruptedException e) { }
        t.removeImage( im, 1 );

        // draw the two images on the off screen buffer
        g2_1.drawImage( background_image, 0 ,0, null );
        // Drawn after the background so that left of crop_x the before image covers the after
        // image.
        g2_1.drawImage( im, 0, 0, null );

        // draw the buffer to the screen
        g2.drawImage( bi, 0, 0, this );

        // dereference off screen components
        g2_1.dispose();
        bi = null;
        g2_1 = null;
        im = null;

        System.gc();
    }

    public void mouseMoved( MouseEvent e ) {
        // The crop width follows the pointer, so the before image shows left of it and the after
        // image right of it.
        crop_x = e.getX();
        repaint();
    }

    public void mouseDragged( MouseEvent e ) { }
    public void mouseClicked( MouseEvent e ) { }
    public void mousePressed( MouseEvent e ) { }
    public void mouseReleased( MouseEvent e ) { }
    public void mouseEntered( MouseEvent e ) { }
    public void mouseExited( MouseEvent e ) { }
}
