package com.rube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;

/** The RUBE loader on a small level: named bodies, fixtures, custom properties and an image. */
public class RubeSceneLoaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadsNamedBodiesFixturePropertiesAndImages() throws Exception {
		Files.copy(new File("src/main/assets/data/ground.png").toPath(), folder.getRoot().toPath().resolve("wide.png"));
		File level = folder.newFile("level.json");
		Files.write(level.toPath(), ("{\"gravity\":{\"x\":0,\"y\":-12},\"body\":["
				+ "{\"name\":\"ground\",\"type\":0,\"position\":0,\"fixture\":[{\"friction\":0.5,"
				+ "\"polygon\":{\"vertices\":{\"x\":[0,10,10,0],\"y\":[0,0,1,1]}},"
				+ "\"customProperties\":[{\"name\":\"TextureMask\",\"string\":\"ground.png\"}]}]},"
				+ "{\"name\":\"player\",\"type\":2,\"position\":{\"x\":3,\"y\":4},\"angle\":0.5,\"fixture\":["
				+ "{\"density\":2,\"circle\":{\"center\":{\"x\":0.5,\"y\":0},\"radius\":0.25}}]}],"
				+ "\"image\":[{\"file\":\"wide.png\",\"body\":1,\"center\":{\"x\":1,\"y\":0},\"angle\":0.2,"
				+ "\"scale\":2,\"aspectScale\":1.5,\"flip\":true,\"colorTint\":[255,0,0,255]}]}").getBytes());

		RubeScene scene = new RubeSceneLoader().loadScene(new FileHandle(level));
		assertEquals(-12, scene.getWorld().getGravity().y, 0);
		assertEquals(2, scene.getBodies().size);
		Body player = scene.getNamed(Body.class, "player").get(0);
		assertSame(scene.getBodies().get(1), player);
		assertEquals(BodyDef.BodyType.DynamicBody, player.getType());
		assertEquals(3, player.getPosition().x, 0);
		assertEquals(0.5f, player.getAngle(), 1e-6);
		Fixture wheel = player.getFixtureList().get(0);
		assertEquals(0.25f, ((CircleShape) wheel.getShape()).getRadius(), 0);
		assertEquals(2, wheel.getDensity(), 0);
		assertTrue(scene.getNamed(Body.class, "target").isEmpty());

		Fixture road = scene.getBodies().get(0).getFixtureList().get(0);
		assertEquals("ground.png", scene.getCustom(road, "TextureMask", null));
		assertNull(scene.getCustom(wheel, "TextureMask", null));

		RubeImage image = scene.getImages().get(0);
		assertSame(player, image.body);
		assertEquals(2, image.height, 0);
		assertEquals(3, image.width, 0);
		assertEquals(1, image.center.x, 0);
		assertEquals(0.2f, image.angleInRads, 0);
		assertTrue(image.flip);
		assertEquals(0, image.color.g, 0);
		scene.clear();
	}
}
