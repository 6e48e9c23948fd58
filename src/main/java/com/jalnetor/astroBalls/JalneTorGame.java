/*
 * Runs a space-themed bowling game on libGDX, with a menu, ball selection, instructions, high
 * scores, credits, a bowling lane and a confirm-exit dialog. Each frame, render first calls
 * updateGame, which reads touches, the fling velocity from the gesture listener and the
 * accelerometer. From these it moves the ball, knocks pins and scores rolls. Render then draws
 * every screen whose boolean flag is set. Drawing uses a 540 by 960 world through the camera,
 * while touch tests use raw screen pixels with y counted from the top. The before string records
 * which screen the confirm dialog returns to.
 */
package com.jalnetor.astroBalls;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class JalneTorGame extends ApplicationAdapter {
	BitmapFont font;
	SpriteBatch batch;
	private float dt;
	/**
	 * Indices 0 and 12 hold pin images rather than balls; ball selection and the high-score list
	 * only reach indices 1 to 11.
	 */
	private BowlingBall[] bballs;
	/**
	 * Pins knocked per roll, indexed by slot, two entries per frame; a strike on an even slot
	 * skips the odd entry, which stays 0.
	 */
	private int frame[];
	/**
	 * 0 means straight flight, 1 a curve toward larger x and -1 toward smaller x; it is set at
	 * most once per roll.
	 */
	private int hasTilted;
	/**
	 * Sideways step per frame while curving, multiplied by the ball's spin over 5 each frame until
	 * it reaches 4.
	 */
	private double tilt;
	
	BowlingBall mercury;
	BowlingBall mars;
	BowlingBall venus;
	BowlingBall earth;
	BowlingBall neptune;
	BowlingBall uranus;
	BowlingBall saturn;
	BowlingBall jupiter;
	BowlingBall sun;
	BowlingBall meteor;
	BowlingBall pluto;
	
	private int score;
	private int pinsHit;
	
	private int ball;
	
	private Pin[] pinList;
	/**
	 * Index of the current roll in frame; 20 or more ends the game, and the fuel bar shrinks as it
	 * grows.
	 */
	private int slot;
	
	private int deflected;
	private boolean hasDeflected;
	
	private boolean fin;
	
	/**
	 * Best score per ball, indexed like bballs.
	 */
	private int[] highScores;
	
	AndroidCamera camera;
	
	private Vector2 ballPos;
	private Vector2 velocity;
	/**
	 * Fling velocity saved while the confirm dialog pauses a roll, restored if the player answers
	 * no.
	 */
	private Vector2 heldVelocity = new Vector2();
	private float storeXVel;
	private float storeYVel;
	private MyGestureListener slide;
	
	private int width; 
	private int height;
	private int pWidth;
	private int pHeight;
	// converts a screen x coordinate to a world x coordinate
	private float screenToWorldX;
	
	Texture bg;
	
	private boolean gutter;
	private boolean isBowling = false;
	private boolean atMenu = true;
	private boolean atIns = false;
	private boolean atHS = false;
	private boolean atCredits = false;
	private boolean back = false;
	private int menuButtonX;
	private int menuButtonStartY;
	private int menuButtonSpacing;
	private int menuButtonHeight;
	private int menuButtonWidth;
	private int yesNoButtonWidth;
	private int yesNoButtonHeight;
	
	private Rectangle ng, ins, hs, cred, no, yes;
	private boolean ballSelect = false;
	
	private String before;
	
	// back button coordinates on screen:
	private int backBoxWidth;
	private int backBoxHeight;
	
	private double xMult, yMult, frac;
	
	@Override
	public void create () {
		highScores = new int[12];
		
		width = 540;
		height = 960;
		
		pWidth = Gdx.graphics.getWidth();
		pHeight = Gdx.graphics.getHeight();
		
		// Example: a 1080-pixel-wide screen gives 0.5, so touch x 540 maps to world x 270.
		screenToWorldX = (float) width/pWidth;
		
		camera = new AndroidCamera(pWidth,pHeight);
		camera.setToOrtho(false, width, height);
		
		batch = new SpriteBatch();
		
		this.velocity = new Vector2();
		
		slide = new MyGestureListener();
		slide.create();
		
		
		ballPos = new Vector2(20,10);
		dt = 0;
		
		
		
		Gdx.input.setInputProcessor(new GestureDetector(slide));
		
		velocity.set(0, 0);
		
		
		hasTilted = 0;
		tilt = 1;
		
		
		bballs = new BowlingBall[13];
		
		gutter = false;
		
		hasDeflected = false;
		
		frame = new int[22];
		slot = 0;
		
		pluto = new BowlingBall("Pluto", Assets.pluto,5.0,5.0,6.0);
		mercury = new BowlingBall("Mercury", Assets.mercury,5.5,5.2,5.5);
		mars = new BowlingBall("Mars", Assets.mars,6.0,5.5,6.5);
		venus = new BowlingBall("Venus", Assets.venus,7.0,5.8,5.0);
		earth = new BowlingBall("Earth", Assets.earth,7.3,6.0,6.5);
		neptune = new BowlingBall("Neptune", Assets.neptune,7.8,7.0,7.1);
		uranus = new BowlingBall("Uranus", Assets.uranus,7.8,6.8,7.0);
		saturn = new BowlingBall("Saturn", Assets.saturn,9.0,9.0,8.5);
		jupiter = new BowlingBall("Jupiter", Assets.jupiter,9.5,10.0,9.0);
		sun = new BowlingBall("Sun", Assets.sun,10.0,10.0,1.0);
		
		meteor = new BowlingBall("Meteor", Assets.meteor,7.0,8.0,8.0);
		
		bg = new Texture("space.jpg");
		bballs[0] = new BowlingBall("sPin", Assets.sPin,0,0,0);
		bballs[1] = mercury;
		bballs[2] = mars;
		bballs[3] = venus;
		bballs[4] = earth;
		bballs[5] = neptune;
		bballs[6] = uranus;
		bballs[7] = saturn;
		bballs[8] = jupiter;
		bballs[9] = sun;
		bballs[10] = meteor;
		bballs[11] = pluto;
		bballs[12] = new BowlingBall("pin", Assets.pin,0,0,0);
		
		ball = 4;
		
		font = new BitmapFont();
		font.setColor(Color.GREEN);
		font.getData().setScale(5,5);
		
		// These rectangles use screen pixels with y downward, matching Gdx.input coordinates, not
		// the 540 by 960 world used for drawing.
		menuButtonWidth = (int) (pWidth*.7);
		menuButtonHeight = (int) (pHeight/8.5);
		menuButtonX = pWidth/2 - menuButtonWidth/2;
		menuButtonStartY = (int) (pHeight*.36);
		menuButtonSpacing = (int)(pHeight*(2.0/13.0));
		
		yesNoButtonWidth = pWidth/7;
		yesNoButtonHeight = pHeight/9;
		
		ng = new Rectangle();
		ng.set(menuButtonX,menuButtonStartY, menuButtonWidth, menuButtonHeight);
		ins = new Rectangle();
		ins.set(menuButtonX, menuButtonStartY+menuButtonSpacing*1, menuButtonWidth, menuButtonHeight);
		hs = new Rectangle();
		hs.set(menuButtonX, menuButtonStartY+menuButtonSpacing*2, menuButtonWidth, menuButtonHeight);
		cred = new Rectangle();
		cred.set(menuButtonX, menuButtonStartY+menuButtonSpacing*3, menuButtonWidth, menuButtonHeight);
		
		yes = new Rectangle();
		yes.set(pWidth/2 - yesNoButtonWidth - 10, (float)(pHeight/3.13), yesNoButtonWidth, yesNoButtonHeight);
		
		no = new Rectangle();
		no.set(pWidth/2 + 10, (float)(pHeight/3.13), yesNoButtonWidth, yesNoButtonHeight);
		
		// Four rows at heights height-155 to height-245 form the triangle; pin 0 is the front pin,
		// whose y is the lower edge of the hit zone.
		pinList = new Pin[10];
		
		pinList[9] = new Pin(width/2-Assets.pin.getWidth()/2 + 84, height-155, false);
		
		pinList[8] = new Pin(width/2-Assets.pin.getWidth()/2 + 14, height-155, false);
		pinList[7] = new Pin(width/2-Assets.pin.getWidth()/2 - 58, height-155, false);
		pinList[6] = new Pin(width/2-Assets.pin.getWidth()/2 - 128, height-155, false);
		
		
		pinList[5] = new Pin(width/2-Assets.pin.getWidth()/2+ 50, height-185, false);
		pinList[4] = new Pin(width/2-Assets.pin.getWidth()/2 - 23, height-185, false);
		pinList[3] = new Pin(width/2-Assets.pin.getWidth()/2 - 93, height-185, false);
		
		pinList[2] = new Pin(width/2-Assets.pin.getWidth()/2 + 14, height-215, false);
		pinList[1] = new Pin(width/2-Assets.pin.getWidth()/2 - 58, height-215, false);
		
		pinList[0] = new Pin(width/2-Assets.pin.getWidth()/2 - 22, height-245, false);
		
		
		
		
	}

	@Override
	public void render () {
		System.out.print("width: " + width + ", height: " + height);
		Gdx.gl.glClearColor(1,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// State is advanced before drawing so each frame shows the positions computed for it.
		updateGame();
		camera.update();
		batch.begin();
		batch.setProjectionMatrix(camera.combined);
		batch.draw(bg, 0, 0);
		
		if(isBowling){
		batch.draw(Assets.alley,(float)((width-width*.8)/2),0,(int)(width*.8),height);
			// Drawing from the back row (9) to the front pin (0) lets nearer pins overlap farther
			// ones.
			for(int i = 9; i >= 0; i--){
				if(!pinList[i].hit){
					batch.draw(Assets.pin, (pinList[i].x), (pinList[i].y), 60, 154);
				}
			
			}
			batch.draw(bballs[ball].bball,ballPos.x,ballPos.y,(int)(20*bballs[ball].size),(int)(20*bballs[ball].size));
		
			font.getData().setScale(2,2);
			batch.draw(Assets.rf,0,0,30,height-75);
			
			// Example: at slot 10 the green bar is (960-75)*10/20 = 442.5 units tall, half the red
			// one.
			frac = (height-75)*((20-slot)/20.0);
			batch.draw(Assets.gf,0,0,30,(float) frac);
			font.draw(batch,"fuel", 1, height-49);
			
			
			// The rocket climbs with the score out of 200; a score of 100 puts it at 0.5*873.6 =
			// 436.8.
			frac = (score/200.00)*(height*.91);
			batch.draw(Assets.moon, (width)-Assets.moon.getWidth()-41, height-90, 80,80);
			
			if(score==0||score==200||(slot==21&&pinsHit!=10)){
				batch.draw(Assets.rocket, (width)-Assets.moon.getWidth()-14, (float) frac);
			}
			else{
				batch.draw(Assets.rocketWithFlame, (width)-Assets.moon.getWidth()-14, (float) frac);
			}
		}
		
		if(atMenu){
			// These resets repeat every frame while the menu shows, so leaving and re-entering
			// starts from Earth with zero score.
			ball = 4;
			score = 0;
			
			batch.draw(Assets.astro,width/2-130,height-100);
			batch.draw(Assets.balls,width/2-100,height-200);
			batch.draw(Assets.sPin, width/2-150, height-460, 300, 120);
			batch.draw(Assets.sPin, width/2-150, height-610, 300, 120);
			batch.draw(Assets.sPin, width/2-150, height-760, 300, 120);
			batch.draw(Assets.sPin, width/2-150, height-910, 300, 120);
			batch.draw(Assets.ng, width/2-130, height-418, 230,40);
			batch.draw(Assets.instructions, width/2-130, height-570, 230,40);
			batch.draw(Assets.hs, width/2-130, height-720, 230,40);
			batch.draw(Assets.credits, width/2-130, height-870, 230,40);
			
			slot = 0;
		}
		
		if(back){
			batch.draw(Assets.ays,175,700, 200,60);
			batch.draw(Assets.yes, 175, 600, 90,40);
			batch.draw(Assets.no, 290, 600, 90,40);
		}
		
		if(ballSelect){
			batch.draw(Assets.pyb, 53, height-100, width-100, 90);
			batch.draw(Assets.la, 10, 600, 40,50);
			batch.draw(Assets.ra, width-50, 600, 40,50);
			batch.draw(bballs[ball].bball, 70, 417, 400, 400);
			font.getData().setScale(5,5);
			font.draw(batch,bballs[ball].name, 180, 400);
			font.getData().setScale(3,3);
			font.draw(batch,"size:", 10, 300);
			font.draw(batch,"weight:", 10, 220);
			font.draw(batch,"spin:", 10, 140);
			font.draw(batch,""+bballs[ball].size, 110, 300);
			font.draw(batch,""+bballs[ball].weight, 185, 220);
			font.draw(batch,""+bballs[ball].spin, 110, 140);
			
			batch.draw(Assets.select, width-275, 5);
			batch.draw(Assets.back, 10, 10,50,40);
			
			slot = 0;
		}
		
		if(!(atMenu)&&!(ballSelect)&&!(back)){
			batch.draw(Assets.back, 0, height-40, 50,50);
		}
		
		if(atIns){
			batch.draw(Assets.ins,0,0,width,height);
		}
		
		if(atHS){
			// The loop bound stops before index 12, and starting at 1 skips index 0, so only the
			// eleven balls are listed.
			for(int i = 1; i < bballs.length-1; i++){
				font.getData().setScale(4, 4);
				font.draw(batch, bballs[i].name +": " +highScores[i], 10, height-(i*80));
			}
		}
		
		if(atCredits){
			batch.draw(Assets.creditNames,0,100,width,height-200);
		}
		if(fin&&!(atMenu)){
			font.draw(batch,"Your score is "+score+"/200", 120, 500);
			// This check runs every frame while the final score shows, keeping the best result for
			// the selected ball.
			if(score > highScores[ball]){
				highScores[ball] = score;
			}
		}
		
		batch.end();
	}
	@Override
	public void dispose () {
		batch.dispose();
		font.dispose();
		bg.dispose();
	}
    /**
     * Adds this roll's pins, then bonuses: if the slot two back was 10 it adds pinsHit plus
     * frame[slot-1]. Example: a strike at slot 0 moves play to slot 2; rolling 4 there adds 4,
     * then 4 plus frame[1], which is 0, for 8. It is called before frame[slot] is stored, so the
     * second bonus reads the earlier contents of that entry.
     */
    private void updateScore(){
    	score += pinsHit;
    	if(slot > 1 && frame[slot-2] == 10){
    		score += pinsHit+frame[slot-1];
    	}
    	if(slot > 2 && frame[slot-1] == 10){
    		score += pinsHit + frame[slot];
    	}
    }
    
	public void updateGame(){
		// The back box is the top-left corner in screen pixels, recomputed each frame so it
		// follows the current screen size.
		backBoxWidth = (int) (pWidth/8.0);
		backBoxHeight = (int) (pHeight/18.0);
		dt += Gdx.graphics.getDeltaTime();
		if(Gdx.input.justTouched()){
			if(atMenu){
				// reset
				ballPos.set((float)(width/2-bballs[ball].size*10),10);
				slide.toss = false;
				velocity.set(0,0);
				fin = false;
				slot = 0;
				frame = new int[22];
				for(int i = 0; i < 10; i++){
					pinList[i].hit = false;
				}
				
				
				// The menu tap both resets the game and, when it lands in a button, hides the menu
				// and opens that screen.
				if(ng.contains(Gdx.input.getX(), Gdx.input.getY())){
					atMenu = false;
					ballSelect = true;
				}
				if(ins.contains(Gdx.input.getX(), Gdx.input.getY())){
					atMenu = false;
					atIns = true;
				}
				if(hs.contains(Gdx.input.getX(), Gdx.input.getY())){
					atMenu = false;
					atHS = true;
				}
				if(cred.contains(Gdx.input.getX(), Gdx.input.getY())){
					atMenu = false;
					atCredits = true;
				}
			}
			// Answering no returns to the screen tagged in before and hides the dialog.
			if(back&&no.contains(Gdx.input.getX(), Gdx.input.getY())){
				if(before == "isBowling"){
					isBowling = true;
					back = false;
				}
				if(before == "ballSelect"){
					ballSelect = true;
					back = false;
				}
				// A ball already past y 100 was in flight, so its saved velocity and toss flag are
				// restored to resume the roll.
				if(ballPos.y > 100){
					slide.toss = true;
					velocity.set(heldVelocity);
				}
			}
			
			// Tapping the top-left box while bowling pauses the roll by moving its velocity into
			// heldVelocity and opening the dialog.
			if(!(atMenu)&&isBowling&&Gdx.input.getX() < backBoxWidth && Gdx.input.getY() < backBoxHeight){
				isBowling = false;
				back = true;
				heldVelocity.set(velocity);
				velocity.set(0,0);
			}
			else if((atHS || atIns || atCredits)&& Gdx.input.getX() < backBoxWidth && Gdx.input.getY() < backBoxHeight ){
				atIns = false;
				atCredits = false;
				atHS = false;
				atMenu = true;
			}
			if(back&&yes.contains(Gdx.input.getX(), Gdx.input.getY())){
				atMenu = true;
				back = false;
			}
			if(ballSelect){
				before = "ballSelect";
				// The arrow taps only count between 30% and 40% of the screen height, measured
				// from the top.
				int arrowBandBottom = (int)(pHeight*.4);
				int arrowBandTop = (int)(pHeight*.3);
				if(Gdx.input.getY()> pHeight*.9&&Gdx.input.getX() > pWidth/2){
					ballSelect = false;
					isBowling = true;
					before = "isBowling";
				}
				// Cycling wraps between 1 and 11 so the pin images at 0 and 12 are never selected.
				if(Gdx.input.getX()<pWidth/8 && Gdx.input.getY()>arrowBandTop&& Gdx.input.getY() < arrowBandBottom){
					ball--;
					if(ball < 1){
						ball = 11;
					}
				}
				if(Gdx.input.getX()>pWidth*.875 && Gdx.input.getY()>arrowBandTop && Gdx.input.getY() < arrowBandBottom){
					ball++;
					if(ball > 11){
						ball = 1;
					}
				}
				if(Gdx.input.getX()<backBoxWidth && Gdx.input.getY()> pHeight-backBoxHeight){
					back = true;
					ballSelect = false;
				}
			}
			
		}
		if(isBowling){
			// The listener's velocity replaces the field each frame, so the hit tests below use
			// the latest fling.
			velocity = slide.getVelocity();
			if(velocity.y == 0){
				slide.toss = false;
			}
			// A fling slower than 400 upward, or no fling, cancels the toss so the ball stays put.
			if(velocity.y > -400){
				slide.toss = false;
			}
			// Before a throw, touching the bottom sixth of the screen slides the resting ball
			// under the finger, converted to world x by screenToWorldX.
			if(!slide.toss && Gdx.input.getY() > pHeight/1.2&&velocity.y >= -400 &&ballPos.y == 10 ){
				ballPos.x = (float) (Gdx.input.getX()*screenToWorldX-bballs[ball].size*10);
			}
			
			// Once past the top edge the ball keeps rising at a fixed speed until the exit test
			// below ends the roll.
			if(ballPos.y > height){
					storeYVel = -1000;
					storeXVel = 0;
					ballPos.x = 400;
			}
			// Only an upward fling faster than 400 px/s, while the ball is below y 80, launches
			// it. Example: a fling of -1000 becomes -750, and weight 5 at 60 fps moves 2.5 units
			// per frame. Each launch starts the throw without a tilt curve.
			if(slide.toss && velocity.y < -400 && ballPos.y >= 10 && ballPos.y < 80 && !(fin)){
				hasTilted = 0;
				tilt = 1;
				storeXVel = velocity.x;
				storeYVel = velocity.y;
				storeXVel += 250;
				storeYVel += 250;
				ballPos.y -=(storeYVel*Gdx.graphics.getDeltaTime()*.2)*(5.0/bballs[ball].weight);
				ballPos.x +=(storeXVel*Gdx.graphics.getDeltaTime()*.2)*(5.0/bballs[ball].weight);
			}
			// From y 80 the ball flies on its stored velocity while the phone is held level,
			// within 3 either way.
			if(ballPos.y >= 80 && !(fin)){
				if(Math.abs(Gdx.input.getAccelerometerX())<= 3 && hasTilted == 0){
					ballPos.y -=(storeYVel*Gdx.graphics.getDeltaTime()*.2)*(5.0/bballs[ball].weight);
					ballPos.x +=(storeXVel*Gdx.graphics.getDeltaTime()*.2)*(5.0/bballs[ball].weight);
				}
				// A tilt beyond 3 starts a curve, but only while the ball's centre is between x
				// 113 and 428, the lane edges.
				if(Gdx.input.getAccelerometerX()<-3.0f && hasTilted == 0 && ballPos.x < 428.0-bballs[ball].size*10 && ballPos.x > 113.0-bballs[ball].size*10){
					hasTilted = 1;
				}
				if(Gdx.input.getAccelerometerX()>3.0f && hasTilted== 0 && ballPos.x < 428.0-bballs[ball].size*10 && ballPos.x > 113.0-bballs[ball].size*10){
					hasTilted = -1;
				}
				if(hasTilted == 1){
					ballPos.y -=(storeYVel*Gdx.graphics.getDeltaTime()*.2)*(5.0/bballs[ball].weight);
					ballPos.x += tilt;
					// Example: with spin 6.5 tilt goes 1, 1.3, 1.69, 2.20, 2.86, 3.71, 4.83 and
					// then stops growing; with spin 1 it shrinks by a factor of 5 each frame.
					if(tilt < 4){
						tilt = tilt*(bballs[ball].spin/5.0);
					}
				}
			}
			// This block sits outside the y test, but hasTilted only becomes -1 inside it, so the
			// curve carries on to the end of the roll.
			if(hasTilted == -1){
				ballPos.y -=(storeYVel*Gdx.graphics.getDeltaTime()*.2)*(5.0/bballs[ball].weight);
				ballPos.x -= tilt;
				if(tilt < 4){
					tilt = tilt*(bballs[ball].spin/5.0);
				}
			}
			
		}
		
		
		// The roll-end flag set further down is handled here on the next frame, so the ball leaves
		// the screen once before being reset.
		if(gutter){
			hasDeflected = false;
			deflected = 0;
			// A full rack on the first roll of a frame is a strike and skips the frame's second
			// slot; reaching an even slot starts a new frame and stands all pins again.
			if(pinsHit == 10 && slot % 2 == 0){
				slot+=2;
			}
			else{
				slot++;
			}
			System.out.println("RESET Ball");
			slide.toss = false;
			gutter = false;
			velocity.set(0,0);
			ballPos.set((float)(width/2-bballs[ball].size*10),10);
			hasTilted = 0;
			if(slot % 2 == 0){
				for(int i = 0; i < 10; i++){
					pinList[i].hit = false;
				}
			}
			pinsHit = 0;
		}
		
		// Crossing either lane edge sends the ball sideways at 900 with no forward motion, so it
		// rolls off the side.
		if(ballPos.x > 428.0-bballs[ball].size*10 && slide.toss){
			System.out.println("right gutter");
			storeXVel = 900;
			storeYVel = 0;
		}
		if(ballPos.x < 113.0-bballs[ball].size*10 && slide.toss){
			System.out.println("left gutter");
			storeXVel = -900;
			storeYVel = 0;
		}
		// Leaving the screen by more than a ball width, or 100 units past the top, ends the roll
		// and records its pins.
		if(ballPos.x>450+bballs[ball].size*20 || ballPos.x < -70-bballs[ball].size*20 || ballPos.y > height+100){
			updateScore();
			frame[slot] = pinsHit;
			gutter = true;
		}
		
		// The hit zone covers the lane between its edges, from the front pin's row up to the top
		// of the screen, and only during a toss.
		if(ballPos.x > 113.0-bballs[ball].size*10 &&
				ballPos.x < 428.0-bballs[ball].size*10 &&
				ballPos.y > height-245-bballs[ball].size*20 &&
				ballPos.y < height && slide.toss){
			
			System.out.println("hit zone");
			for(int i = 0; i < 10; i++){
				if(pinList[i].hit == false){
					// The lane is split at centre x 260: left of it, a pin falls once the ball's
					// top passes the pin and its right edge passes 15 units into the pin. In
					// either half the fling must be strong enough, density times velocity.y below
					// -2000. Each pin knocked cuts the forward speed by 12%, for example -750 to
					// -660.
					if(ballPos.x<= 260.0-bballs[ball].size*10 && ballPos.y+bballs[ball].size*20 > pinList[i].y && pinList[i].x + 15 < ballPos.x+ bballs[ball].size*20 && bballs[ball].density*velocity.y < -2000){
						System.out.print("vy= " + velocity.y);
						pinList[i].hit = true;
						pinsHit +=1;
						storeYVel = (float)(storeYVel*.88);
					}
					if(ballPos.x> 260.0-bballs[ball].size*10 && ballPos.y+bballs[ball].size*20 > pinList[i].y && pinList[i].x + 45 > ballPos.x && bballs[ball].density*velocity.y < -2000){
						System.out.print("vy= " + velocity.y);
						pinList[i].hit = true;
						pinsHit +=1;
						storeYVel = (float)(storeYVel*.88);
					}
					// Only the first deflection of a roll is taken, since hasDeflected stays true
					// until the roll-end reset.
					if(ballPos.y+bballs[ball].size*20 > pinList[i].y+20 && ballPos.x+bballs[ball].size*20 < pinList[i].x + 30 + bballs[ball].size*10 && ballPos.x+bballs[ball].size*20 > pinList[i].x && !hasDeflected){
						System.out.println("deflect left");
						deflected = -1;
						hasDeflected = true;
					}
					if(ballPos.y+bballs[ball].size*20 > pinList[i].y+20 && ballPos.x < pinList[i].x + 60 && ballPos.x > pinList[i].x + 30 - ballPos.x && !hasDeflected){
						System.out.println("deflect right");
						deflected = 1;
						hasDeflected = true;
					}
					// The shift runs once for each standing pin checked, so it grows with the pins
					// left; weight 6 moves 1.3 units per pin per frame.
					if(deflected == -1){
						ballPos.x = (float)(ballPos.x - 1.3*(6.0/bballs[ball].weight));
						System.out.print("xv= " + velocity.x);
						if(velocity.x > 1){
							velocity.x = (float)(velocity.x*(-3*(10.0/bballs[ball].weight)));
						}
					}
					if(deflected == 1){
						ballPos.x = (float)(ballPos.x + 1.3*(6.0/bballs[ball].weight));
						System.out.print("xv= " + velocity.x);
						if(velocity.x < -1){
							velocity.x = (float)(velocity.x*(3*(10.0/bballs[ball].weight)));
						}
					}
					
				}
			}
						
		}
		
		// Twenty slots end the game; fin stops all launches and flight, and a top-left tap then
		// opens the confirm dialog.
		if(slot >= 20){
			fin = true;
			before = "fin";
			if(Gdx.input.getX()<backBoxWidth && Gdx.input.getY()< backBoxHeight){
				fin = false;
				back = true;
			}
		}
		
        
	}
}
