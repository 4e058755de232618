/*
 * Builds a two-wheeled Box2D body and drives it from touch input. The constructor creates a
 * triangular chassis with two tilted axle boxes, places a circle wheel under each box, and pins
 * each wheel to the chassis with a motor-capable revolute joint. render then gives both joint
 * motors one shared speed, which grows while the right rectangle is touched and resets on the left
 * one. Every fixture uses group index -1, so the chassis and wheels never collide with each other.
 */
package com.zalrovia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class Bike {
	
	public Body leftWheel;
	public Body rightWheel;
	public Body bike;
	public RevoluteJoint leftWheelRevoluteJoint;
	public RevoluteJoint rightWheelRevoluteJoint;
	
	Vector2 bikePos;
	Vector2 bikeSize;
	float motorSpeed = 0;
	float axleContainerDistance = 0.9f;
	float axleContainerWidth = 0.2f;
	float axleContainerHeight = 0.5f;
	float axleContainerDepth = 0.7f;
	float axleAngle = 20.0f;
	public float radius = 0.7f;
	float dist;
	PrismaticJoint rightAxlePrismaticJoint;
    PrismaticJoint leftAxlePrismaticJoint;
	
	World world;
	
	public Bike(World world, Vector2 bikepos) {
		
		this.world = world;
		this.bikePos = bikepos;
		
		bikeSize = new Vector2(1,0.7f);
		float leftWheelShift = 0;
		// The ghost bike gets 0.5 wheels instead of 0.7 and its left wheel is shifted 0.4 to the
		// right.
		if(GAME_FINAL.BIKE == GAME_FINAL.GHOST_BIKE)
		{
			leftWheelShift = 0.4f;
			radius = 0.5f;
		}
		dist = 0.3f;
		PolygonShape boxShape = new PolygonShape();
		// Chassis triangle in local units, with corners at (-1, -1), (0, 0.8) and (1, -1), making
		// it 2 wide and 1.8 tall.
		boxShape.set(new float[]{-1.0f,-1.0f, 0.0f,0.8f, 1.0f,-1.0f});
		FixtureDef boxFixturedef = new FixtureDef();
		boxFixturedef.density = 0.3f;
		boxFixturedef.friction = 3.0f;
		boxFixturedef.filter.groupIndex = -1;
		boxFixturedef.shape = boxShape;
		BodyDef boxBodydef = new BodyDef();
		boxBodydef.position.set(bikepos);
		boxBodydef.type = BodyDef.BodyType.DynamicBody;
		
		PolygonShape leftAxleContainerBox = new PolygonShape();
		// Box of half-size 0.2 by 0.5 centred at (-0.9, -0.7) and tilted -20 degrees; the right
		// box mirrors it at (0.9, -0.7) and +20 degrees.
		leftAxleContainerBox.setAsBox(axleContainerWidth, axleContainerHeight, new Vector2(-axleContainerDistance,-axleContainerDepth), -axleAngle *MathUtils.degreesToRadians);
		FixtureDef leftAxleContainerBoxFixturedef = new FixtureDef();
		leftAxleContainerBoxFixturedef.density = 0.5f;
		leftAxleContainerBoxFixturedef.friction = 3.0f;
		leftAxleContainerBoxFixturedef.filter.groupIndex = -1;
		leftAxleContainerBoxFixturedef.shape = leftAxleContainerBox;
		
		PolygonShape rightAxleContainerBox = new PolygonShape();
		rightAxleContainerBox.setAsBox(axleContainerWidth, axleContainerHeight,new Vector2(axleContainerDistance,-axleContainerDepth), axleAngle *MathUtils.degreesToRadians);
		FixtureDef rightAxleContainerBoxFixturedef = new FixtureDef();
		rightAxleContainerBoxFixturedef.density = 0.5f;
		rightAxleContainerBoxFixturedef.friction = 3.0f;
		rightAxleContainerBoxFixturedef.filter.groupIndex = -1;
		rightAxleContainerBoxFixturedef.shape = rightAxleContainerBox;
		
		bike =  world.createBody(boxBodydef);
		// Tags the chassis with the user data string "player" so it can be recognised from its
		// body.
		bike.setUserData("player");
		bike.createFixture(boxFixturedef);
		bike.createFixture(leftAxleContainerBoxFixturedef);
		bike.createFixture(rightAxleContainerBoxFixturedef);
		// Box2D copies each shape into its fixture, so the shapes can be released once the
		// fixtures exist.
		boxShape.dispose();
		leftAxleContainerBox.dispose();
		rightAxleContainerBox.dispose();
		
		// wheels
		
		CircleShape circle = new CircleShape();
		circle.setRadius(radius);
		FixtureDef circleFixtureDef = new FixtureDef();
		circleFixtureDef.density = 1.5f;
		circleFixtureDef.friction = 3.0f;
		circleFixtureDef.restitution = 0.05f;
		circleFixtureDef.filter.groupIndex = -1;
		circleFixtureDef.shape = circle;
		//right wheel
		BodyDef rightWheelBodyDef = new BodyDef();
		rightWheelBodyDef.type = BodyDef.BodyType.DynamicBody;
		// Same settings as circleFixtureDef and the same CircleShape, used for the left wheel;
		// that shape is disposed only after both wheels have their fixtures.
		FixtureDef circleFixtureDef1 = new FixtureDef();
		circleFixtureDef1.density = 1.5f;
		circleFixtureDef1.friction = 3.0f;
		circleFixtureDef1.restitution = 0.05f;
		circleFixtureDef1.filter.groupIndex = -1;
		circleFixtureDef1.shape = circle;		
		
		BodyDef leftWheelBodyDef = new BodyDef();
		leftWheelBodyDef.type = BodyDef.BodyType.DynamicBody;
		// cos(110°) ≈ -0.342 and sin(110°) ≈ 0.940, so with leftWheelShift 0 the left wheel sits at
		// (x - 0.9 - 0.4 + 0.171, y - 0.7 - 0.47) ≈ (x - 1.13, y - 1.17).
		leftWheelBodyDef.position.set(bikepos.x - axleContainerDistance +leftWheelShift - axleContainerWidth*2f - axleContainerHeight*(float)Math.cos((90 + axleAngle) * MathUtils.degreesToRadians), (float)(bikepos.y - axleContainerDepth -axleContainerHeight* Math.sin((90 + axleAngle) * MathUtils.degreesToRadians)));
		leftWheel = world.createBody(leftWheelBodyDef);
		leftWheel.createFixture(circleFixtureDef1);
				
		// With cos(110°) ≈ -0.342 the right wheel sits at (x + 0.9 + 0.2 + 0.3 - 0.171 + 0.2, y -
		// 1.17) ≈ (x + 1.43, y - 1.17). leftWheelShift is not used here, so the ghost bike moves
		// only its left wheel inward, to about x - 0.73.
		rightWheelBodyDef.position.set(bikepos.x + axleContainerDistance + axleContainerWidth + dist + axleContainerHeight*(float)Math.cos((90 + axleAngle) * MathUtils.degreesToRadians)+0.2f, (float)(bikepos.y - axleContainerDepth -axleContainerHeight* Math.sin((90 + axleAngle) * MathUtils.degreesToRadians)));
		rightWheel = world.createBody(rightWheelBodyDef);
		rightWheel.createFixture(circleFixtureDef);
		circle.dispose();
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// The anchor is the wheel's own centre, so the wheel spins about its axle while the
		// chassis carries it.
		revoluteJointDef.initialize(leftWheel,bike,leftWheel.getWorldCenter());
		leftWheelRevoluteJoint = (RevoluteJoint)world.createJoint(revoluteJointDef);
		// Caps the torque the motor may apply; the motors stay off until render enables them.
		leftWheelRevoluteJoint.setMaxMotorTorque(10);
		
		RevoluteJointDef revoluteJointDef1 = new RevoluteJointDef();
		revoluteJointDef1.initialize(rightWheel,bike,rightWheel.getWorldCenter());
		rightWheelRevoluteJoint = (RevoluteJoint)world.createJoint(revoluteJointDef1);
		rightWheelRevoluteJoint.setMaxMotorTorque(10);
		
	}
	
	public void render(Vector3 touchPoint,Rectangle left,Rectangle right)
	{
		
		// Nothing changes between touches, so the motors keep their last speed after the finger is
		// lifted.
		if(Gdx.input.isTouched()){
			
			if(right.contains(touchPoint.x, touchPoint.y))
				 motorSpeed+=0.5;
			// Only this assignment depends on the left rectangle; the damping, the cap and the
			// motor updates below run on every touched frame.
			if(left.contains(touchPoint.x, touchPoint.y))
				motorSpeed=0;
				// Worked example from 0 with the right side held: 0.5 * 0.99 = 0.495, then (0.495
				// + 0.5) * 0.99 ≈ 0.985, and the value approaches 49.5, where (s + 0.5) * 0.99 =
				// s. A touch outside both rectangles just shrinks it by 1%.
				motorSpeed*=0.99;
				if(motorSpeed>50)
					motorSpeed=50;
				System.out.println(motorSpeed);
					leftWheelRevoluteJoint.enableMotor(true);
					rightWheelRevoluteJoint.enableMotor(true);
					leftWheelRevoluteJoint.setMotorSpeed(motorSpeed);
				rightWheelRevoluteJoint.setMotorSpeed(motorSpeed);
				world.clearForces();
			}
		}
		
		
	}
