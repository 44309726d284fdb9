// Stand-in for the Bukkit server API, not the real one: a mutable three-part vector; its operations change and return it.
package org.bukkit.util;

public class Vector
{
	private double x;
	private double y;
	private double z;

	public Vector()
	{
	}

	public Vector(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX()
	{
		return x;
	}

	public Vector setX(double x)
	{
		this.x = x;
		return this;
	}

	public double getY()
	{
		return y;
	}

	public Vector setY(double y)
	{
		this.y = y;
		return this;
	}

	public double getZ()
	{
		return z;
	}

	public Vector setZ(double z)
	{
		this.z = z;
		return this;
	}

	public Vector zero()
	{
		x = 0;
		y = 0;
		z = 0;
		return this;
	}

	public Vector multiply(double factor)
	{
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public Vector subtract(Vector other)
	{
		x -= other.x;
		y -= other.y;
		z -= other.z;
		return this;
	}

	public Vector normalize()
	{
		return multiply(1 / Math.sqrt(x * x + y * y + z * z));
	}

	public Vector clone()
	{
		return new Vector(x, y, z);
	}
}
